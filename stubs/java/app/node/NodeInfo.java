// Stand-in for Compose UI's ComposeUiNode.Companion under a relocated name.
package app.node;

public final class NodeInfo {
    public static final NodeInfo defaults = new NodeInfo();

    private NodeInfo() {
    }
}
