// Stand-in for Compose UI's LayoutNodeWrapper (a node's coordinates) under a relocated name.
package nodes;

import layout.Coordinates;

public class NodeWrapper implements Coordinates {
    public final TreeNode layoutNode;

    public NodeWrapper(TreeNode layoutNode) {
        this.layoutNode = layoutNode;
    }
}
