// Stand-in for Compose foundation's SizeModifier element (min/max width and height) under a relocated name.
package app.layout;

import app.modifier.ElementModifier;

public final class SizedElement implements ElementModifier {
    public final float minWidth;
    public final float minHeight;
    public final float maxWidth;
    public final float maxHeight;

    public SizedElement(float minWidth, float minHeight, float maxWidth, float maxHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }
}
