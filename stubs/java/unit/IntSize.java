// Stand-in for Compose's IntSize under a relocated name: width and height packed in a long.
package unit;

public final class IntSize {
    public final long packedValue;

    public IntSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public static int heightOf(long packed) {
        return (int) packed;
    }
}
