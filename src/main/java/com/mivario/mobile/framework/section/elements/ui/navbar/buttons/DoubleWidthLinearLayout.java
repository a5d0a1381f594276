/*
 * Lays out a navbar button row whose fixed pixel width is derived from its height instead of taken
 * from the caller.
 */
package com.mivario.mobile.framework.section.elements.ui.navbar.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;

public final class DoubleWidthLinearLayout extends LinearLayout {
    public DoubleWidthLinearLayout(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs, 0);
    }

    // A positive width is replaced by twice the height
    @Override
    public void setLayoutParams(@NotNull ViewGroup.LayoutParams params) {
        // MATCH_PARENT and WRAP_CONTENT are negative constants, so they pass through unchanged.
        // For example, width 50 with height 40 becomes 80.
        if (params.width > 0) {
            params.width = params.height * 2;
        }

        super.setLayoutParams(params);
    }
}
