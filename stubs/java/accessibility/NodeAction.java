// Stand-in for androidx.core's AccessibilityActionCompat constants under a relocated name; wraps the framework actions.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

/**
 * Only two constants; AccessibilityActionCompat defines many more.
 */
public final class NodeAction {
    public static final NodeAction ACTION_FOCUS = new NodeAction(AccessibilityAction.ACTION_FOCUS);
    public static final NodeAction ACTION_CLEAR_FOCUS = new NodeAction(AccessibilityAction.ACTION_CLEAR_FOCUS);

    public final Object action;

    private NodeAction(Object action) {
        this.action = action;
    }
}
