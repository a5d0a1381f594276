// Stand-in for Compose UI's ComposeUiNode constructor reference under a relocated name.
package app.create;

public interface NodeFactory {
    Object create();
}
