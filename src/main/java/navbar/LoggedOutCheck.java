/*
 * Sets a title's layout params so the title is pinned to all four parent edges and centred, with
 * both side margins equal to the wider button row.
 */
package navbar;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.ConfigStyle;

import ui.LoggedInStateCheck;

/**
 * Title position Center: the title is centred on the bar, kept clear of the wider button row on
 * both sides so that it stays centred.
 */
public final class LoggedOutCheck extends LoggedInStateCheck {
    public static final LoggedOutCheck INSTANCE = new LoggedOutCheck();

    private LoggedOutCheck() {
    }

    @Override
    public void layoutTitleParams(ConstraintLayout.LayoutParams params, Context context, ConfigStyle style, int leftWidth, int rightWidth) {
        // Example: a left row of 120 px and a right row of 40 px give 120 on both sides, so the
        // title sits in the bar's middle rather than between the rows.
        int margin = Math.max(leftWidth, rightWidth);
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // constrainedWidth makes a long wrap-content title shrink between the margins instead of
        // overflowing them.
        params.constrainedWidth = true;
        params.setMarginStart(margin);
        params.setMarginEnd(margin);
        // Both relative and absolute margins are set, so older consumers of the params see the
        // same values.
        params.leftMargin = margin;
        params.rightMargin = margin;
    }
}
