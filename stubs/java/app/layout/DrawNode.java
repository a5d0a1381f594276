// Stand-in for a Compose UI draw modifier node (cache, params, invalidation) under a relocated name.
package app.layout;

import app.drawcache.DrawCache;
import app.graphics.DrawContext;

public class DrawNode {
    public DrawCache cache;
    public DrawParams params;
    public boolean invalidated;

    /** Draws into the context; the stand-in paints nothing. */
    public void draw(DrawContext context) {
    }
}
