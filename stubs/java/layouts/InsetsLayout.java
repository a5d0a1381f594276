// Stand-in for CoordinatorLayout (its last insets and status-bar flag) under a relocated name.
package layouts;

import android.content.Context;
import android.widget.FrameLayout;

import viewcompat.WindowInsetsWrapper;

public class InsetsLayout extends FrameLayout {
    public WindowInsetsWrapper H;
    public boolean I;

    public InsetsLayout(Context context) {
        super(context);
    }
}
