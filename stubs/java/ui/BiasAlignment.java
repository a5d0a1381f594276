// Stand-in for Compose UI's BiasAlignment under a relocated name: sizes and offsets packed as IntSize/IntOffset longs.
package ui;

import unit.LayoutDirection;
import utils.AppUtils;

public final class BiasAlignment {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    /** Offset of content of the given size in the given space; bias -1 is the start, 1 the end. */
    public long align(long size, long space, LayoutDirection layoutDirection) {
        float centerX = ((int) (space >> 32) - (int) (size >> 32)) / 2.0F;
        float centerY = ((int) space - (int) size) / 2.0F;
        // In right-to-left layouts the horizontal bias is mirrored.
        float bias = layoutDirection == LayoutDirection.Ltr ? horizontalBias : -horizontalBias;
        return AppUtils.packInts(Math.round(centerX * (1 + bias)), Math.round(centerY * (1 + verticalBias)));
    }
}
