// Stand-in for Compose's boxed IntOffset under a relocated name.
package units;

public final class PixelOffset {
    public final long packed;

    public PixelOffset(long packed) {
        this.packed = packed;
    }
}
