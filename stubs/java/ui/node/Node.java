// Stand-in for Compose UI's LayoutNode under a relocated name: its properties and the invalidation it asks for.
package ui.node;

import androidx.compose.ui.platform.q1_2;

public class Node implements NodeScope {
    public Object density;
    public Object direction;
    public q1_2 viewSettings;
    public Object layoutSpec;
    public Object inputConfig;
    public Node parent;
    public boolean needsRemeasure;
    public boolean needsRelayout;
    public boolean needsRedraw;

    public Node parentNode() {
        return parent;
    }

    public void invalidate(boolean layer) {
        needsRedraw = true;
    }

    public void requestRemeasure() {
        needsRemeasure = true;
    }

    public void requestRelayout() {
        needsRelayout = true;
    }

    /**
     * Compose's LayoutNode remeasures only on a changed policy; this stub remeasures on every set.
     */
    public void setLayoutSpec(Object layoutSpec) {
        this.layoutSpec = layoutSpec;
        requestRemeasure();
    }

    public void setInputConfig(Object inputConfig) {
        this.inputConfig = inputConfig;
    }
}
