/*
 * Measures itself as a square, taking the side from whichever measure spec is exact and positive,
 * and the smaller size otherwise.
 */
package com.mivario.mobile.framework.section.elements.ui.navbar.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import org.jetbrains.annotations.NotNull;

public final class SquareImageView extends AppCompatImageView {
    public SquareImageView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int size;
        // Example: width EXACTLY 200 with height EXACTLY 150 gives 150, and width EXACTLY 200 with
        // height AT_MOST 500 gives 200.
        if (widthMode == View.MeasureSpec.EXACTLY && widthSize > 0) {
            if (heightMode == View.MeasureSpec.EXACTLY && heightSize > 0) {
                size = Math.min(widthSize, heightSize);
            } else {
                size = widthSize;
            }
        } else if (heightMode == View.MeasureSpec.EXACTLY && heightSize > 0) {
            size = heightSize;
        } else {
            // Neither side is exact and positive, so the smaller size wins. For example, width
            // AT_MOST 300 with height AT_MOST 120 gives 120.
            size = Math.min(widthSize, heightSize);
        }

        // The same EXACTLY spec goes to the superclass for both sides, so the view always ends up
        // size by size.
        int finalSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        super.onMeasure(finalSpec, finalSpec);
    }
}
