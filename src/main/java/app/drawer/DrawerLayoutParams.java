/*
 * Layout params for children of the drawer layout. They add a gravity read from layout_gravity,
 * plus drag state that DrawerState reads and writes: the on-screen fraction, a peeking flag and an
 * open state.
 */
package app.drawer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class DrawerLayoutParams extends ViewGroup.MarginLayoutParams {

    public int gravity;
    /**
     * Fraction of the drawer visible on screen; DrawerState settles a released, stationary drawer
     * open only when this is above 0.5.
     */
    public float onScreen;
    public boolean isPeeking;
    public int openState;

    public DrawerLayoutParams() {
        // -1 is MATCH_PARENT for both width and height.
        super(-1, -1);
        this.gravity = 0;
    }

    public DrawerLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.gravity = 0;
        // DrawerLayout's own LAYOUT_ATTRS is package-private; it is this one attribute.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.layout_gravity});
        // Gravity is attribute index 0 of that styleable, and is 0 when the attribute is absent.
        this.gravity = attributes.getInt(0, 0);
        attributes.recycle();
    }

    public DrawerLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.gravity = 0;
    }

    public DrawerLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.gravity = 0;
    }

    /**
     * Copying keeps only gravity; onScreen, isPeeking and openState start at their defaults in the
     * copy.
     */
    public DrawerLayoutParams(DrawerLayoutParams layoutParams) {
        super((ViewGroup.MarginLayoutParams) layoutParams);
        this.gravity = 0;
        this.gravity = layoutParams.gravity;
    }
}
