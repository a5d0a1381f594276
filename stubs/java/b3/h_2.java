// Stands in for Compose's boxed IntSize (androidx.compose.ui.unit.IntSize) under its obfuscated name: width high, height low 32 bits.
package b3;

public final class h_2 {
    public final long a;

    public h_2(long packed) {
        this.a = packed;
    }

    /** height */
    public static int a(long packed) {
        return (int) packed;
    }
}
