// Stand-in for Compose UI's LayoutHelper (paragraph lookups on a platform layout) under a relocated name.
package app.textlayout;

import android.text.Layout;

public final class LayoutHelper {
    public final Layout layout;

    public LayoutHelper(Layout layout) {
        this.layout = layout;
    }
}
