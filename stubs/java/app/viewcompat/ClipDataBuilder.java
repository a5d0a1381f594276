// Stand-in for androidx core ContentInfoCompat.Builder's impl under a relocated name; hands on to the real builder.
package app.viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public abstract class ClipDataBuilder {
    private final ContentInfoCompat.Builder builder;

    ClipDataBuilder(ClipData clip, int source) {
        builder = new ContentInfoCompat.Builder(clip, source);
    }

    public void setSource(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    public ContentInfoCompat build() {
        return builder.build();
    }
}
