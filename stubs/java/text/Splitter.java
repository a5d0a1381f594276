// Stand-in for Kotlin's Regex (split) under a relocated name; hands on to kotlin-stdlib.
package text;

import java.util.List;

import kotlin.text.Regex;

public final class Splitter {
    private final Regex regex;

    public Splitter(String pattern) {
        this.regex = new Regex(pattern);
    }

    public List split(CharSequence input) {
        return regex.split(input, 0);
    }
}
