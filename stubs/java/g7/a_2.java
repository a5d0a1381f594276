// Stands in for statics merged under one obfuscated name; d = Compose's IntOffset(x, y) packing.
package g7;

public final class a_2 {
    private a_2() {
    }

    // di:
    /** IntOffset(x, y): x in the high, y in the low 32 bits */
    public static long d(int x, int y) {
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
