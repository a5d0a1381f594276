// Stand-in for Compose UI's LayoutNode under a relocated name.
package nodes;

public class TreeNode {
}
