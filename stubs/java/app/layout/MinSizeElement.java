// Stand-in for Compose foundation's defaultMinSize modifier element under a relocated name.
package app.layout;

import app.modifier.ElementModifier;

public final class MinSizeElement implements ElementModifier {
    public final float minWidth;
    public final float minHeight;

    public MinSizeElement(float minWidth, float minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }
}
