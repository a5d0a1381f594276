// Stand-in for Compose's Size (extended touch padding) under a relocated name; width and height packed in a long.
package geometry;

public final class TouchPadding {
    public static final TouchPadding ZERO = new TouchPadding(0L);

    public final long packed;

    public TouchPadding(long packed) {
        this.packed = packed;
    }
}
