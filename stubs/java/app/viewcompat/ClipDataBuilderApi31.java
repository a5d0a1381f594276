// Stand-in for androidx core ContentInfoCompat.Builder's Api31 impl; the real builder picks the platform path itself.
package app.viewcompat;

import android.content.ClipData;

public final class ClipDataBuilderApi31 extends ClipDataBuilder {
    public ClipDataBuilderApi31(ClipData clip, int source) {
        super(clip, source);
    }
}
