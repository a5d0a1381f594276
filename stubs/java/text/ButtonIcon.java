// Stand-in for Kotlin's String.trimIndent under a relocated name (both names); hands on to kotlin-stdlib.
package text;

import kotlin.text.StringsKt;

public final class ButtonIcon {
    private ButtonIcon() {
    }

    public static String trimIndent(String text) {
        return StringsKt.trimIndent(text);
    }

    public static String stripIndent(String text) {
        return StringsKt.trimIndent(text);
    }
}
