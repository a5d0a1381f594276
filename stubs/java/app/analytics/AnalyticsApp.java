// Stands in for the measurement library's app-wide component holder under a relocated name: components in memory; nothing is uploaded.
package app.analytics;

public final class AnalyticsApp {
    public final AppLogger logger = new AppLogger();
    public final Settings settings = new Settings();
    public final SessionController sessionController = new SessionController();
    public final EventManager eventManager = new EventManager();
    public final EventLogger eventLogger = new EventLogger();

    public static void requireLogger(Object component) {
        require(component);
    }

    public static void requireSessionController(Object component) {
        require(component);
    }

    public static void requireEvents(Object component) {
        require(component);
    }

    private static void require(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static final class Settings {
        // Collection is on unless switched off; no server-set flags, so each flag reads as its default.
        private boolean disabled;

        public boolean isEnabled(String appId, Flag flag) {
            return Boolean.TRUE.equals(flag.defaultValue);
        }

        public boolean isDisabled() {
            return disabled;
        }
    }
}
