// Stand-in for Compose's IntOffset under a relocated name: x and y packed in a long.
package unit;

public final class IntOffset {
    public final long packedValue;

    public IntOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
