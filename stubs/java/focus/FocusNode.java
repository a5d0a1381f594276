// Stand-in for Compose UI's FocusModifier (a node in the focus tree) under a relocated name.
package focus;

import vectors.ElementVector;

public class FocusNode {
    public FocusNode parent;
    public boolean focused;
    /** Key-input modifiers attached under this focus node. */
    public ElementVector keyInputChildren = new ElementVector();
}
