// Stand-in for Compose UI's FontFamilyResolverImpl under a relocated name: its loaders and a resolve that answers the
// platform's default typeface in the requested style.
package fonts;

import android.graphics.Typeface;

public class FontResolver {
    public final AsyncFontLoader asyncLoader = new AsyncFontLoader();
    public final Object platformLoader;
    public final Object defaultTypeface;
    public final Object fallbackHandler;

    public FontResolver(Object platformLoader, Object defaultTypeface, Object fallbackHandler) {
        this.platformLoader = platformLoader;
        this.defaultTypeface = defaultTypeface;
        this.fallbackHandler = fallbackHandler;
    }

    /**
     * Family, weight, synthesis and cache key are ignored here, while FontFamilyResolverImpl
     * resolves the requested family.
     */
    public Object resolve(FontRequest request) {
        return new ResolvedFont(Typeface.defaultFromStyle(request.style));
    }
}
