// Stands in for the measurement service's per-app metadata under a relocated name.
package app.analytics;

public final class AppMetadata {
    public final String packageName;
    public final String consentString;

    public AppMetadata(String packageName, String consentString) {
        this.packageName = packageName;
        this.consentString = consentString;
    }
}
