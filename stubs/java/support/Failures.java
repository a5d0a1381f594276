// Stand-in for Compose runtime's composeRuntimeError/Kotlin's error(message) under a relocated name.
package support;

public final class Failures {
    private Failures() {
    }

    public static void fail(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }
}
