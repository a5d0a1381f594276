// Stand-in for Compose UI's CacheDrawScope under a relocated name.
package app.drawcache;

import app.layout.DrawParams;

public class CacheScope {
    public DrawParams params;
    /** What the build block asked to draw; set by onDraw. */
    public Object drawResult;
}
