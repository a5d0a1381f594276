// Stand-in for androidx core InputContentInfoCompat (its impl field) under a relocated name.
package app.viewcompat;

import app.contentinfo.ContentInfo;

public final class InputContent {
    public final ContentInfo info;

    public InputContent(ContentInfo info) {
        this.info = info;
    }
}
