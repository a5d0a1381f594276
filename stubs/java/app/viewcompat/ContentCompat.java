// Stand-in for androidx core ViewCompat's content-receive entry under a relocated name; hands on to ViewCompat.performReceiveContent.
package app.viewcompat;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ContentCompat {
    private ContentCompat() {
    }

    public static ContentInfoCompat performReceive(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
