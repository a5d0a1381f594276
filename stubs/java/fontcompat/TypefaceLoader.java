// Stand-in for androidx.core's TypefaceCompat internals (implementation, cache, cache key) under a relocated name;
// hands on to TypefaceCompat.
package fontcompat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import androidx.core.graphics.TypefaceCompat;

/**
 * Builds font cache keys and loads fonts from resources; Impl hands loading on to TypefaceCompat
 * instead of reading the file itself.
 */
public final class TypefaceLoader {
    public static final Impl impl = new Impl();
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    private TypefaceLoader() {
    }

    public static String createCacheKey(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }

    public static final class Impl {
        public Typeface createTypefaceFromResources(Context context, Resources resources, int id, String path, int style) {
            return TypefaceCompat.createFromResourcesFontFile(context, resources, id, path, style);
        }
    }
}
