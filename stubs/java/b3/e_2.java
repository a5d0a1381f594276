// Stands in for Compose's boxed DpOffset (androidx.compose.ui.unit.DpOffset) under its obfuscated name: x and y as float bits in one long.
package b3;

public final class e_2 {
    public final long a;

    public e_2(long packed) {
        this.a = packed;
    }

    /** x, from the high 32 bits */
    public static float a(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    /** y, from the low 32 bits */
    public static float b(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
