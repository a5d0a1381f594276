// Stands in for a Timber-style static logging facade (relocated, messages stripped by the shrinker).
package y7;

/**
 * The app plants no log tree, so, as with Timber without a tree, these calls write nothing.
 */
public final class Logs {
    private Logs() {
    }

    public static void debug(Object... args) {
    }

    public static void warn(Object... args) {
    }
}
