// Stand-in for Compose's boxed Offset under a relocated name: x and y packed in a long.
package geometry;

public final class PackedPoint {
    public final long packed;

    public PackedPoint(long packed) {
        this.packed = packed;
    }
}
