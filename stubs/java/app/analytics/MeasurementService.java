// Stands in for the measurement service under a relocated name: no server-set flags, so each flag reads as its default.
package app.analytics;

public final class MeasurementService {
    public final Config config = new Config();

    public static final class Config {
        public boolean isEnabled(String appId, Flag flag) {
            return Boolean.TRUE.equals(flag.defaultValue);
        }
    }
}
