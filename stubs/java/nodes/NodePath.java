// Stand-in for Compose UI's Path under a relocated name.
package nodes;

public interface NodePath {
}
