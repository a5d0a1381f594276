// Stands in for the measurement service's consent settings under a relocated name.
package app.analytics;

public final class ConsentSettings {
    // TRUE granted, FALSE denied, null not set.
    public final Boolean adStorage;
    public final Boolean analyticsStorage;

    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage) {
        this.adStorage = adStorage;
        this.analyticsStorage = analyticsStorage;
    }

    /**
     * Reads a consent string of the "G1" form: the next two characters give ad storage and
     * analytics storage, '1' granted, '0' denied, anything else not set.
     */
    public static ConsentSettings fromString(String value) {
        if (value == null || value.length() < 4 || !value.startsWith("G1")) {
            return new ConsentSettings(null, null);
        }
        return new ConsentSettings(parse(value.charAt(2)), parse(value.charAt(3)));
    }

    private static Boolean parse(char c) {
        return c == '1' ? Boolean.TRUE : c == '0' ? Boolean.FALSE : null;
    }
}
