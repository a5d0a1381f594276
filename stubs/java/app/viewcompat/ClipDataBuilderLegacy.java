// Stand-in for androidx core ContentInfoCompat.Builder's Legacy impl; the real builder picks the platform path itself.
package app.viewcompat;

import android.content.ClipData;

public final class ClipDataBuilderLegacy extends ClipDataBuilder {
    public ClipDataBuilderLegacy(ClipData clip, int source) {
        super(clip, source);
    }
}
