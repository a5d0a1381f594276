// Stand-in for Compose UI's WordBoundary under a relocated name; hands on to java.text.BreakIterator.
package app.text;

import java.text.BreakIterator;
import java.util.Locale;

public final class WordBoundary {
    public final BreakIterator iterator;

    public WordBoundary(Locale locale, CharSequence text) {
        this.iterator = BreakIterator.getWordInstance(locale);
        this.iterator.setText(text.toString());
    }
}
