// Stands in for the measurement library's feature flags under a relocated name.
package app.analytics;

public final class Flags {
    public static final Flag BACKGROUND_SESSION_CONTROL = new Flag("background_session_control", Boolean.FALSE);
    public static final Flag TIMED_EVENTS = new Flag("timed_events", Boolean.FALSE);

    private Flags() {}
}
