// Stands in for the measurement library's session core under a relocated name.
package app.analytics;

public final class AnalyticsCore {
    public final Object app;
    public final SessionTimer timer = new SessionTimer();

    public AnalyticsCore(AnalyticsApp app) {
        this.app = app;
    }

    // The stand-in schedules no engagement callbacks, so there is nothing to cancel.
    public void stopTimer() {}
}
