// Stand-in for Compose UI's Color value-class helpers (equals, hashCode, toString, copy(alpha)) under a relocated name.
package y1;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;

// The colours these callers pack are sRGB (colors.ColorUtils.fromArgb): 8-bit ARGB in the high half.
public final class ColorOps {
    // Read and left unused where the hash is taken.
    public static int hashBase;

    private ColorOps() {
    }

    public static boolean sameColor(long first, long second) {
        return first == second;
    }

    public static String describe(long color) {
        return "Color(" + channel(color, 48) + ", " + channel(color, 40) + ", " + channel(color, 32) + ", "
                + channel(color, 56) + ", " + ColorSpaces.INSTANCE.getSrgb().getName() + ")";
    }

    public static long withAlpha(long color, float alpha) {
        long a = (long) (int) (alpha * 255.0f + 0.5f);
        return (color & 0x00FFFFFF00000000L) | (a << 56);
    }

    private static float channel(long color, int shift) {
        return ((color >>> shift) & 0xFF) / 255.0f;
    }
}
