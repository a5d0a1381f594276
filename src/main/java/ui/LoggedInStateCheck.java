/*
 * Subclasses fill in a title's ConstraintLayout params from the widths of the left and right
 * button rows. dpToPx scales by the display density through TypedValue.applyDimension.
 */
package ui;

import android.content.Context;
import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.ConfigStyle;

/**
 * Where a nav bar puts its title between the two button rows (the config's titlePosition: Center
 * or Left); also turns the style's dp values into pixels.
 */
public abstract class LoggedInStateCheck {

    public abstract void layoutTitleParams(ConstraintLayout.LayoutParams params, Context context, ConfigStyle style, int leftWidth, int rightWidth);

    public static int dpToPx(float dp, Context context) {
        // The cast truncates: 1.5 dp at density 2.0 gives 3 px, but 1.3 dp gives 2 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
