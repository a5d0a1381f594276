// Stand-in for Compose UI's ComposeUiNode under a relocated name.
package ui.node;

public interface NodeScope {
}
