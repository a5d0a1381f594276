/*
 * Accessibility delegate for a DrawerLayout. It reports the layout's class as DrawerLayout and
 * takes input focus away from the layout's own node. When DrawerLayoutAccess.CAN_HIDE_DESCENDANTS
 * is false, it builds the node by hand so that children rejected by includeChildForAccessibility
 * are left out of both the node tree and the event stream. In each path, originalDelegate fills a
 * node first and the overrides then adjust or copy its fields.
 */
package app.drawer;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.DrawerLayoutAccess;

import accessibility.NodeAction;
import accessibility.NodeInfoWrapper;

import viewcompat.AccessibilityDelegateWrapper;
import viewcompat.ViewDirectionHelper;
import viewcompat.ViewParentHelper;

public final class DrawerAccessibilityDelegate extends AccessibilityDelegateWrapper {
    public final DrawerLayout drawerLayout;
    /**
     * Scratch rectangle reused for screen bounds when a node is copied, so each node setup avoids
     * a new allocation; it carries nothing between calls.
     */
    public final Rect tempRect = new Rect();

    public DrawerAccessibilityDelegate(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // 32: window state changed
        if (accessibilityEvent.getEventType() == 32) {
            accessibilityEvent.getText();
            View visibleDrawer = DrawerLayoutAccess.findOpenDrawer(this.drawerLayout);
            if (visibleDrawer != null) {
                int drawerGravity = DrawerLayoutAccess.getDrawerViewAbsoluteGravity(this.drawerLayout, visibleDrawer);
                DrawerLayout drawerLayout = this.drawerLayout;
                Gravity.getAbsoluteGravity(drawerGravity, ViewDirectionHelper.getLayoutDirection(drawerLayout));
            }
            // Returning true for this event type means super's population step never runs for it;
            // every other event type falls through to super.
            return true;
        }
        return super.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setClassName("androidx.drawerlayout.widget.DrawerLayout");
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        if (DrawerLayoutAccess.CAN_HIDE_DESCENDANTS) {
            // Here the original delegate fills the real node directly, and only the class name and
            // focus changes after the branch are applied on top.
            this.originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        } else {
            // Otherwise the original delegate fills a copy, and only the fields copied below reach
            // the real node.
            AccessibilityNodeInfo superInfo = AccessibilityNodeInfo.obtain(nodeInfo.info);
            this.originalDelegate.onInitializeAccessibilityNodeInfo(view, superInfo);
            nodeInfo.virtualDescendantId = -1;
            nodeInfo.info.setSource(view);
            // A parent is set only when the accessibility parent is itself a View; any other
            // ViewParent leaves the node without one.
            ViewParent parent = ViewParentHelper.getParentForAccessibility(view);
            if (parent instanceof View) {
                nodeInfo.parentVirtualDescendantId = -1;
                nodeInfo.info.setParent((View) parent);
            }
            Rect rect = this.tempRect;
            superInfo.getBoundsInScreen(rect);
            nodeInfo.info.setBoundsInScreen(rect);
            nodeInfo.info.setVisibleToUser(superInfo.isVisibleToUser());
            nodeInfo.info.setPackageName(superInfo.getPackageName());
            nodeInfo.setClassName(superInfo.getClassName());
            nodeInfo.info.setContentDescription(superInfo.getContentDescription());
            nodeInfo.info.setEnabled(superInfo.isEnabled());
            nodeInfo.info.setFocused(superInfo.isFocused());
            nodeInfo.info.setAccessibilityFocused(superInfo.isAccessibilityFocused());
            nodeInfo.info.setSelected(superInfo.isSelected());
            nodeInfo.addAction(superInfo.getActions());
            // The cast requires the delegated view to be a ViewGroup; only children accepted by
            // includeChildForAccessibility are attached, so excluded children are absent from the
            // tree.
            int childCount = ((ViewGroup) view).getChildCount();
            for (int index = 0; index < childCount; index++) {
                View childAt = ((ViewGroup) view).getChildAt(index);
                if (DrawerLayoutAccess.includeChildForAccessibility(childAt)) {
                    nodeInfo.info.addChild(childAt);
                }
            }
        }
        // These steps run in both branches. The layout node is never focusable or focused and
        // loses the focus and clear-focus actions, so accessibility services cannot put input
        // focus on the layout itself.
        nodeInfo.setClassName("androidx.drawerlayout.widget.DrawerLayout");
        nodeInfo.info.setFocusable(false);
        nodeInfo.info.setFocused(false);
        nodeInfo.info.removeAction((AccessibilityNodeInfo.AccessibilityAction) NodeAction.ACTION_FOCUS.action);
        nodeInfo.info.removeAction((AccessibilityNodeInfo.AccessibilityAction) NodeAction.ACTION_CLEAR_FOCUS.action);
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        // When the platform cannot hide descendants, events from an excluded child are dropped by
        // returning false before super sees them.
        if (DrawerLayoutAccess.CAN_HIDE_DESCENDANTS || DrawerLayoutAccess.includeChildForAccessibility(view)) {
            return super.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
        }
        return false;
    }
}
