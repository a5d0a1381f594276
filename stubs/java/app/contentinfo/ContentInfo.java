// Stand-in for androidx core InputContentInfoCompat's impl under relocated names; hands on to the real InputContentInfoCompat.
package app.contentinfo;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentInfo {
    private final InputContentInfoCompat info;

    public ContentInfo(InputContentInfoCompat info) {
        this.info = info;
    }

    public void requestPermission() {
        info.requestPermission();
    }

    // The platform InputContentInfo, put in the extras under INPUT_CONTENT_INFO.
    public Object getLinkUri() {
        return info.unwrap();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    // The link URI carried on the content handed to the view.
    public Uri getFlags() {
        return info.getLinkUri();
    }
}
