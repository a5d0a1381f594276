// Stands in for a relocated precondition helper (Kotlin/Guava-style requireNonNull); hands on to java.util.Objects.
package parser;

import java.util.Objects;

public final class ConfigParser {
    private ConfigParser() {
    }

    public static <T> T requireNonNull(T value) {
        return Objects.requireNonNull(value);
    }

    // ui: VelocityTracker.addPointerInputChange, the side menu's drag hands each change to the tracker.
    public static void handleEvent(handlers.EventHandler tracker, events.InputEvent change) {
        // This only stores the change; no velocity sample is computed from it.
        tracker.events.add(change);
    }
}
