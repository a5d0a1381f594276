// Stand-in for Kotlin's Regex under a relocated name; hands on to kotlin-stdlib.
package text;

import kotlin.text.Regex;

public final class UrlPattern {
    public final Regex regex;

    public UrlPattern(String pattern) {
        this.regex = new Regex(pattern);
    }
}
