// Stand-in for Compose foundation's DraggableState under a relocated name.
package sidemenu;

public interface MenuSource {
}
