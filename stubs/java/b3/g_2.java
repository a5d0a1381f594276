// Stands in for Compose's boxed IntOffset (androidx.compose.ui.unit.IntOffset) under its obfuscated name: x high, y low 32 bits.
package b3;

public final class g_2 {
    public final long a;

    public g_2(long packed) {
        this.a = packed;
    }

    /** y */
    public static int a(long packed) {
        return (int) packed;
    }
}
