// Stand-in for a word iterator over a text (WordIterator) under a relocated name; hands on to java.text.BreakIterator.
package text;

import java.text.BreakIterator;
import java.util.Locale;

public final class TextSegmenter {
    public final CharSequence text;
    public final BreakIterator iterator;

    public TextSegmenter(CharSequence text, int end, Locale locale) {
        this.text = text;
        this.iterator = BreakIterator.getWordInstance(locale);
        this.iterator.setText(text.subSequence(0, end).toString());
    }
}
