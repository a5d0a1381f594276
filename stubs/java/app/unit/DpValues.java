// Stand-in for Compose's Dp value helpers (equals, hashCode, toString) under a relocated name.
package app.unit;

public final class DpValues {
    public static final int marker = 0;

    private DpValues() {
    }

    public static boolean areEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    public static String describe(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
