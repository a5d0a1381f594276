// Stands in for a Timber-style static logging facade (relocated, messages stripped by the shrinker).
package app.logging;

/**
 * The app plants no log tree, so, as with Timber without a tree, these calls write nothing.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(Object... args) {
    }
}
