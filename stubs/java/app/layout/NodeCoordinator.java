// Stand-in for Compose UI's NodeCoordinator under a relocated name.
package app.layout;

import app.graphics.DrawContext;
import app.graphics.PaintSpec;

public class NodeCoordinator {
    public static final PaintSpec DEFAULT_PAINT = new PaintSpec();

    public NodeCoordinator wrapped;
    /** The draw node of each kind, null where there is none. */
    public final Object[] drawNodes = new Object[1];
    public boolean layerInvalidated;

    public void invalidateLayer() {
        layerInvalidated = true;
    }

    /** Draws the wrapped content; the stand-in paints nothing. */
    public void drawContent(DrawContext context) {
    }
}
