// Stands in for androidx.core's ViewCompat.getParentForAccessibility under a relocated name; hands on to ViewCompat.
package viewcompat;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

public final class ViewParentHelper {
    private ViewParentHelper() {
    }

    public static ViewParent getParentForAccessibility(View view) {
        return ViewCompat.getParentForAccessibility(view);
    }
}
