/*
 * nameOf scans Side.values() for the entry whose value matches and returns that entry's enum name.
 */
package text;

import app.ui.content.Side;

/**
 * String helpers: Kotlin's string concatenation and the name of a side menu side passed as its
 * number.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static String concat(String prefix, Object value) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(prefix, value);
    }

    /** The side arrives as Side.value (1 or 2); anything else has no name. */
    public static String nameOf(int side) {
        for (Side s : Side.values()) {
            if (s.value == side) return s.name();
        }
        // When nothing matches, the result is the four-letter text "null", not a null reference,
        // so nameOf(3) gives "null".
        return "null";
    }
}
