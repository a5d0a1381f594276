package app.browser;

/**
 * Checks on the main screen's auth state and on values the compiler typed as never present.
 */
public final class StatusCheck {
    private StatusCheck() {
    }

    /**
     * True once the sections are up: 5 after they were populated, 6 after a section's load error
     * left them in place. 1 is the start and 3 and 4 mean the login is showing.
     */
    public static boolean isActive(int authState) {
        return authState == 5 || authState == 6;
    }

    // A value of a type with no instances: only null passes.
    public static void verify(Object value) {
        UnreachableCast.check(value);
    }
}
