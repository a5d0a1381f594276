// Stand-in for kotlin.text.StringsKt (replace) under a relocated name; hands on to kotlin-stdlib.
package strings;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
