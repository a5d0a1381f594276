// Stands in for androidx.core's ViewCompat.getLayoutDirection under a relocated name; hands on to ViewCompat.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewDirectionHelper {
    private ViewDirectionHelper() {
    }

    public static int getLayoutDirection(View view) {
        return ViewCompat.getLayoutDirection(view);
    }
}
