// Stand-in for Compose UI's Color(argb) under a relocated name: the 32-bit ARGB in the high half of the packed colour.
package colors;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static long fromArgb(long argb) {
        return (argb & 0xffffffffL) << 32;
    }
}
