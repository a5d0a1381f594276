// Stand-in for a relocated key/value tuple of two strings.
package tuples;

public final class StringPair {
    public final String key;
    public final String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
