/*
 * Sets a title's layout params so it is pinned to the parent's edges but pushed to the start side,
 * with each margin equal to its own button row's width.
 */
package navbar;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.ConfigStyle;

import ui.LoggedInStateCheck;

/**
 * Title position Left: the title starts right after the left button row and may run up to the
 * right one.
 */
public final class NoLoginState extends LoggedInStateCheck {
    public static final NoLoginState INSTANCE = new NoLoginState();

    private NoLoginState() {
    }

    @Override
    public void layoutTitleParams(ConstraintLayout.LayoutParams params, Context context, ConfigStyle style, int leftWidth, int rightWidth) {
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // Bias 0 puts any spare width after the title. Example: with a 120 px left row and a 40 px
        // right row, the title starts 120 px in and may run to 40 px from the end.
        params.horizontalBias = 0f;
        params.constrainedWidth = true;
        params.setMarginStart(leftWidth);
        params.setMarginEnd(rightWidth);
        params.leftMargin = leftWidth;
        params.rightMargin = rightWidth;
    }
}
