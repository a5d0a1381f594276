// Stand-in for Compose's Offset helpers (zero, toString) under a relocated name; offsets are two floats packed in a long.
package x1;

public final class OffsetOps {
    public static final long zero = 0L;

    private OffsetOps() {
    }

    /**
     * Compose's Offset.toString rounds to one decimal; this prints the raw floats.
     */
    public static String describe(long packed) {
        return "Offset(" + Float.intBitsToFloat((int) (packed >>> 32)) + ", " + Float.intBitsToFloat((int) packed) + ")";
    }
}
