/*
 * Drag callbacks for the drawer on one side of a DrawerLayout, picked by absoluteGravity (3 is
 * left, 5 is right). The dragger field is not set by the constructor and must be assigned before
 * the edge, state and release callbacks run, since they call it. Horizontal moves are clamped to
 * the span between fully hidden and fully shown, and vertical position stays fixed. Each move
 * updates the drawer's offset and visibility, and a release settles the drawer fully open or fully
 * closed.
 */
package app.drawer;

import app.browser.RunnableTask;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayoutAccess;

public final class DrawerState extends com.google.gson.internal.bind.a_2 {

    public final int absoluteGravity;

    public ViewDragHelper dragger;

    public final DrawerLayout drawerLayout;

    public final RunnableTask peekRunnable = new RunnableTask(9, this);

    public DrawerState(DrawerLayout drawerLayout, int absoluteGravity) {
        this.drawerLayout = drawerLayout;
        this.absoluteGravity = absoluteGravity;
    }

    @Override
    public final int J(View view, int top) {
        // Returning the current top pins the drawer vertically, whatever top is proposed.
        return view.getTop();
    }

    @Override
    public final void G0(int edgeFlags, int pointerId) {
        // left edge maps to gravity 3 (left), otherwise 5 (right)
        int gravity = (edgeFlags & 1) == 1 ? 3 : 5;
        View drawer = DrawerLayoutAccess.findDrawerWithGravity(this.drawerLayout, gravity);
        // Nothing is captured when that side has no drawer or when its lock mode is non-zero.
        if (drawer == null || this.drawerLayout.getDrawerLockMode(drawer) != 0) {
            return;
        }
        this.dragger.captureChildView(drawer, pointerId);
    }

    @Override
    public final void H0() {
        this.drawerLayout.postDelayed(this.peekRunnable, 160L);
    }

    @Override
    public final int I(View view, int left) {
        int minLeft;
        int maxLeft;
        // A left drawer ranges from -width (hidden) to 0 (shown). A right drawer ranges from
        // layout width minus width (shown) to layout width (hidden): with a layout of 1080 and a
        // drawer of 300 the range is [780, 1080], so a proposed left of 700 becomes 780.
        if (DrawerLayoutAccess.checkDrawerViewAbsoluteGravity(this.drawerLayout, view, 3)) {
            minLeft = -view.getWidth();
            maxLeft = 0;
        } else {
            maxLeft = this.drawerLayout.getWidth();
            minLeft = maxLeft - view.getWidth();
        }
        return Math.max(minLeft, Math.min(left, maxLeft));
    }

    @Override
    public final void I0(View view, int pointerId) {
        ((DrawerLayoutParams) view.getLayoutParams()).isPeeking = false;
        // Any gravity other than 3 counts as right, so its opposite side is 3; grabbing one drawer
        // closes the drawer on the other side.
        int otherGravity = this.absoluteGravity == 3 ? 5 : 3;
        View otherDrawer = DrawerLayoutAccess.findDrawerWithGravity(this.drawerLayout, otherGravity);
        if (otherDrawer != null) {
            this.drawerLayout.closeDrawer(otherDrawer);
        }
    }

    @Override
    public final void J0(int state) {
        DrawerLayoutAccess.updateDrawerState(this.drawerLayout, this.dragger.getCapturedView(), state);
    }

    @Override
    public final void K0(View view, int left, int top) {
        int width = view.getWidth();
        // The offset is the visible fraction. A left drawer of width 300 at left -150 gives
        // (-150+300)/300 = 0.5; a right drawer at left 930 in a 1080 layout gives (1080-930)/300 =
        // 0.5.
        float offset = (DrawerLayoutAccess.checkDrawerViewAbsoluteGravity(this.drawerLayout, view, 3) ? (float) (left + width) : this.drawerLayout.getWidth() - left) / width;
        DrawerLayoutAccess.setDrawerViewOffset(this.drawerLayout, view, offset);
        // 4 is INVISIBLE once fully hidden, 0 is VISIBLE otherwise.
        view.setVisibility(offset == 0.0f ? 4 : 0);
        this.drawerLayout.invalidate();
    }

    @Override
    public final void L0(View view, float xVelocity, float yVelocity) {
        int finalLeft;
        float onScreen = ((DrawerLayoutParams) view.getLayoutParams()).onScreen;
        int width = view.getWidth();
        DrawerLayout drawerLayout = this.drawerLayout;
        if (DrawerLayoutAccess.checkDrawerViewAbsoluteGravity(drawerLayout, view, 3)) {
            // Velocity decides first, and only zero velocity falls back to the visible fraction:
            // onScreen 0.6 settles open at 0, while 0.5 settles closed at -width.
            finalLeft = (xVelocity > 0.0f || (xVelocity == 0.0f && onScreen > 0.5f)) ? 0 : -width;
        } else {
            finalLeft = this.drawerLayout.getWidth();
            // For a right drawer, a leftward fling opens it at layout width minus width; otherwise
            // it closes at layout width.
            if (xVelocity < 0.0f || (xVelocity == 0.0f && onScreen > 0.5f)) {
                finalLeft -= width;
            }
        }
        this.dragger.settleCapturedViewAt(finalLeft, view.getTop());
        this.drawerLayout.invalidate();
    }

    @Override
    public final int o0(View view) {
        // The horizontal drag range is the view's width when it is a drawer view, and 0 otherwise.
        if (DrawerLayoutAccess.isDrawerView(view)) {
            return view.getWidth();
        }
        return 0;
    }

    @Override
    public final boolean w1(View view, int pointerId) {
        DrawerLayout drawerLayout = this.drawerLayout;
        // Capture needs a drawer view on this state's own side whose lock mode is 0.
        return DrawerLayoutAccess.isDrawerView(view) && DrawerLayoutAccess.checkDrawerViewAbsoluteGravity(drawerLayout, view, this.absoluteGravity) && this.drawerLayout.getDrawerLockMode(view) == 0;
    }
}
