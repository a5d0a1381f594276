// Stand-in for core's ContentInfoCompat.Compat under a relocated name.
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoAccess {
    ClipData getClip();

    ContentInfo getWrapped();

    int getSource();

    int getFlags();
}
