// Stand-in for Compose UI's DrawContentCacheModifier (its scope and build block) under a relocated name.
package app.drawcache;

import kotlin.jvm.functions.Function1;

public class DrawCache {
    public final CacheScope scope = new CacheScope();
    public final Function1 onBuild;

    public DrawCache(Function1 onBuild) {
        this.onBuild = onBuild;
    }
}
