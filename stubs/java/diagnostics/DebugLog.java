// Stands in for a Timber-style logging facade (relocated, messages stripped by the shrinker).
package diagnostics;

/**
 * The app plants no log tree, so, as with Timber without a tree, these calls write nothing.
 */
public final class DebugLog {
    public static void debug(Object... args) {
    }

    public static void log(Object... args) {
    }

    // Kotlin callers reach the facade through its instance.
    public void d(Object... args) {
    }
}
