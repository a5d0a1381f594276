// Stand-in for Kotlin's Intrinsics (checkNotNull, stringPlus) under a relocated name; hands on to kotlin-stdlib.
package app.text;

import kotlin.jvm.internal.Intrinsics;

public final class Util {
    private Util() {
    }

    public static void verify(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static String concat(String text, Object value) {
        return Intrinsics.stringPlus(text, value);
    }
}
