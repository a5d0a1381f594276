// Stand-in for datatransport's retry/store Function (apply(input)) under a relocated name.
package app.transform;

public interface Transformer {
    Object transform(Object input);
}
