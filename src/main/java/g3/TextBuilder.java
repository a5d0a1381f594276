/*
 * Static helper that appends value and then suffix to the given builder, changing it, and returns
 * the whole text.
 */
package g3;

/**
 * Finishes a query string: the builder so far, then the value, then the fixed suffix.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static String appendAll(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
