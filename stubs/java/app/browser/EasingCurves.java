// Stand-in for Kotlin's Intrinsics.checkNotNullParameter applied to enum values carried as int codes (0 = null); other members are added by their callers' owners.
package app.browser;

public final class EasingCurves {
    private EasingCurves() {
    }

    public static void requireValid(int code, String paramName) {
        // Kotlin's own message also names the class and method that declare the parameter, found
        // from the stack; this one names only the parameter.
        if (code == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    // sdk: Kotlin's string templates as outlined by R8 (a + b; builder + value + suffix).
    public static String concat(String first, Object second) {
        return first + second;
    }

    public static String appendWithSuffix(StringBuilder builder, int value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    // web: the barcode feature's position code, checked and named like the config's.
    public static void requireValue(int code, String paramName) {
        requireValid(code, paramName);
    }

    public static String nameOf(int position) {
        return app.config.ConfigHelpers.linkPositionName(position);
    }

    // serial: a value the Play-services call reads and then leaves unused.
    public static void consume(Object value) {
    }

    // nav: the side menu side carried as its int code (Side.value), checked like the others.
    public static void checkParameter(int code, String paramName) {
        requireValid(code, paramName);
    }

    // btd: Kotlin's Intrinsics.stringPlus, joining two scripts into one.
    public static String joinScripts(String first, Object second) {
        return first + second;
    }

    // small: R8's outlined linear step, (end - start) * fraction + base.
    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    // presenter: the Kotlin compiler's cast of a plugin listener to Nothing? (only null passes).
    public static void release(Object value) {
        Void unused = (Void) value;
    }

    // ui: Kotlin's checkNotNull on a captured value, and a string template (a + b).
    public static void requireValue(Object value) {
        java.util.Objects.requireNonNull(value);
    }

    public static String append(String first, String second) {
        return first + second;
    }

    // shell: the auth state check as outlined by R8: the sections are up.
    public static boolean isSet(int authState) {
        return StatusCheck.isActive(authState);
    }
}
