// Stands in for a Timber-style static logging facade (relocated, messages stripped by the shrinker).
package app.logging;

/**
 * The app plants no log tree, so, as with Timber without a tree, these calls write nothing.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void d(Object... args) {
    }

    public static void debug(Object... args) {
    }

    public static void info(Object... args) {
    }

    public static void log(Object... args) {
    }

    // dispatch: RunnableTask case 19 reads the entry that the merged class carries.
    public Object entry;
}
