// Stand-in for Compose UI's TextLayout (its platform layout) under a relocated name.
package app.textlayout;

import android.text.Layout;

public class LayoutHolder {
    public final Layout layout;

    public LayoutHolder(Layout layout) {
        this.layout = layout;
    }
}
