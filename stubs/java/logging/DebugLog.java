// Stands in for a Timber-style static logging facade (relocated, messages stripped by the shrinker).
package logging;

/**
 * The app plants no log tree, so, as with Timber without a tree, these calls write nothing.
 */
public final class DebugLog {
    public static void d(Object... args) {
    }

    public static void logEntry(Object... args) {
    }

    public static void logExit(Object... args) {
    }

    public static void logDebug(Object... args) {
    }

    public static void logWarning(Object... args) {
    }

    public static void logError(Object... args) {
    }
}
