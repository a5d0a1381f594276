// Stand-in for androidx.core's AccessibilityNodeInfoCompat under a relocated name: the wrapped framework node info.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;
    public int parentVirtualDescendantId = -1;
    public int virtualDescendantId = -1;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void addAction(int action) {
        info.addAction(action);
    }

    public void setClassName(CharSequence className) {
        info.setClassName(className);
    }
}
