// Stands in for DrawerLayout's package-private members that the merged drag and accessibility callbacks reach under obfuscated names (e, a, q, t, g, i, j, m, b0, L); hands on to the real DrawerLayout.
package androidx.drawerlayout.widget;

import android.view.View;
import android.view.ViewParent;

public final class DrawerLayoutAccess {
    private DrawerLayoutAccess() {
    }

    public static final boolean CAN_HIDE_DESCENDANTS = DrawerLayout.CAN_HIDE_DESCENDANTS;

    public static View findDrawerWithGravity(DrawerLayout layout, int gravity) {
        return layout.findDrawerWithGravity(gravity);
    }

    public static boolean checkDrawerViewAbsoluteGravity(DrawerLayout layout, View drawer, int gravity) {
        return layout.checkDrawerViewAbsoluteGravity(drawer, gravity);
    }

    public static void setDrawerViewOffset(DrawerLayout layout, View drawer, float offset) {
        layout.setDrawerViewOffset(drawer, offset);
    }

    public static void updateDrawerState(DrawerLayout layout, View activeDrawer, int state) {
        layout.updateDrawerState(state, activeDrawer);
    }

    public static View findOpenDrawer(DrawerLayout layout) {
        return layout.findOpenDrawer();
    }

    public static int getDrawerViewAbsoluteGravity(DrawerLayout layout, View drawer) {
        return layout.getDrawerViewAbsoluteGravity(drawer);
    }

    public static boolean includeChildForAccessibility(View child) {
        return DrawerLayout.includeChildForAccessibility(child);
    }

    // The callbacks ask this of a child alone; its parent layout answers it.
    public static boolean isDrawerView(View child) {
        // Gives false for a child not under a DrawerLayout; DrawerLayout.isDrawerView judges by
        // the child's layout-params gravity alone.
        ViewParent parent = child.getParent();
        return parent instanceof DrawerLayout && ((DrawerLayout) parent).isDrawerView(child);
    }

    // Sends children one ACTION_CANCEL, once per gesture, as the peek does.
    public static void cancelChildViewTouch(DrawerLayout layout) {
        layout.cancelChildViewTouch();
    }
}
