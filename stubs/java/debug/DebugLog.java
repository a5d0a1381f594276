// Stands in for a Timber-style logging facade (relocated, messages stripped by the shrinker).
package debug;

/**
 * The app plants no log tree, so, as with Timber without a tree, these calls write nothing.
 */
public final class DebugLog {
    // The marker argument only selects this constructor, as Kotlin's DefaultConstructorMarker does.
    public DebugLog(text.TextBuilder marker) {
    }

    public static void d(Object... args) {
    }

    public void debug(Object... args) {
    }
}
