// Stand-in for Compose foundation's Arrangement constants under a relocated name.
package app.layout;

public final class Arrangements {
    public static final HorizontalArrangement defaultArrangement = new HorizontalArrangement() {
    };
    public static final HorizontalArrangement centeredArrangement = new HorizontalArrangement() {
    };

    private Arrangements() {
    }
}
