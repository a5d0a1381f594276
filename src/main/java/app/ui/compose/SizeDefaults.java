/*
 * Holds the minimum button width 64 and height 36, assigned once in the static block;
 * PaddedContentLambda builds its MinSizeElement from them.
 */
package app.ui.compose;

import app.layout.PaddingSpec;

public abstract class SizeDefaults {
    public static final float MinButtonHeight;
    public static final float MinButtonWidth;

    static {
        float outer = 16;
        float inner = 8;
        new PaddingSpec(outer, inner, outer, inner);
        MinButtonWidth = 64;
        MinButtonHeight = 36;
        new PaddingSpec(inner, inner, inner, inner);
    }

}
