// Stand-in for Compose UI's TypefaceResult.Immutable under a relocated name.
package fonts;

import android.graphics.Typeface;

public final class TypefaceResult implements FontLoadResult {
    public final Typeface value;
    public final boolean cacheable;

    public TypefaceResult(Typeface value, boolean cacheable) {
        this.value = value;
        this.cacheable = cacheable;
    }
}
