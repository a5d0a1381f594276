// Stand-in for core's ViewCompat insets helpers under a relocated name; hands on to it.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewInsetsSupport {
    private ViewInsetsSupport() {
    }

    public static boolean getFitsSystemWindows(View view) {
        return ViewCompat.getFitsSystemWindows(view);
    }
}
