// Stands in for a Timber-style static logging facade (relocated, messages stripped by the shrinker).
package app.debug;

/**
 * The app plants no log tree, so, as with Timber without a tree, these calls write nothing.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void debug(Object... args) {
    }

    public static void log(Object... args) {
    }
}
