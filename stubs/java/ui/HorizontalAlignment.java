// Stand-in for Compose UI's BiasAlignment.Horizontal under a relocated name.
package ui;

import unit.LayoutDirection;

public final class HorizontalAlignment {
    public final float bias;

    public HorizontalAlignment(float bias) {
        this.bias = bias;
    }

    /** Offset of zero-width content in the given width; bias -1 is the start, 1 the end. */
    public int align(int space, LayoutDirection layoutDirection) {
        float center = space / 2.0F;
        float resolved = layoutDirection == LayoutDirection.Ltr ? bias : -bias;
        return Math.round(center * (1 + resolved));
    }
}
