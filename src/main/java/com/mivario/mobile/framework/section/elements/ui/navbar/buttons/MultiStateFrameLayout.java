/*
 * Remembers the first size it is given and applies it, centered, to its children, while its own
 * width is set to wrap them. setLayoutParams records that size once and reapplies it to the first
 * child. addView gives each later single-argument child the same params.
 */
package com.mivario.mobile.framework.section.elements.ui.navbar.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import collections.SequenceHelpers;

import org.jetbrains.annotations.NotNull;

import views.ChildSequence;

public final class MultiStateFrameLayout extends FrameLayout {

    /**
     * Null until the first setLayoutParams. Later calls never replace it, so a changed size never
     * reaches the children.
     */
    public FrameLayout.LayoutParams childLayoutParams;

    public MultiStateFrameLayout(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {

        // The first requested size is kept for the children, centered
        if (this.childLayoutParams == null)
            this.childLayoutParams = new LayoutParams(params.width, params.height, Gravity.CENTER);

        // The caller's params object is changed in place. Its width is reset only after being
        // copied above, so the children keep the original width.
        params.width = LayoutParams.WRAP_CONTENT;
        super.setLayoutParams(params);
        // Only the first child is updated here, and any others keep the params they got when
        // added.
        View view = (View) SequenceHelpers.firstOrNull(new ChildSequence(0, this));
        if (view != null) {
            view.setLayoutParams(this.childLayoutParams);
        }
    }

    @Override
    public final void addView(View child) {
        super.addView(child);

        // A view added before the first setLayoutParams keeps its own params until the first-child
        // update above reaches it.
        if (childLayoutParams != null) {
            child.setLayoutParams(this.childLayoutParams);
        }
    }
}
