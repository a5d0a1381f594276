// Stand-in for appcompat's ActionMenuView (its menu callback and item-click listener) under a relocated name.
package menu;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.widget.o_2;

public class MenuHostView extends LinearLayout {
    public MenuCallback P;
    public o_2 U;

    public MenuHostView(Context context) {
        super(context);
    }
}
