// Stand-in for the Kotlin compiler's cast of a value to Nothing? (a JVM checkcast to java.lang.Void), under a relocated name.
package app.browser;

public final class UnreachableCast {
    private UnreachableCast() {
    }

    // Only null passes a cast to Void; anything else fails as the checkcast would.
    public static void check(Object value) {
        Void unused = (Void) value;
    }
}
