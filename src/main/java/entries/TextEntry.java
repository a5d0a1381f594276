/*
 * Immutable holder of one caller-supplied String, with no processing.
 */
package entries;

/**
 * An entry made from the caller's text.
 */
public final class TextEntry {
    public final String text;

    public TextEntry(String text) {
        this.text = text;
    }
}
