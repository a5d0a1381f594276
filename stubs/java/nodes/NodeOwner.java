// Stand-in for Compose UI's LayoutNode (owner of the modifier-local chain) under a relocated name.
package nodes;

public class NodeOwner {
    public static final NodeDefaults DEFAULTS = new NodeDefaults();
}
