/*
 * Value object for a node path string; the only constructor sets it to "_root_", hashing uses the
 * string's own hash, and equals compares the two path strings through a_2.t.
 */
package app.model.path;

/**
 * Path to a node, starting at "_root_".
 */
public final class NodePath {

    public final String path;

    public NodePath() {
        path = "_root_";
    }

    @Override
    public boolean equals(
        Object o
    ) {
        if (this == o) return true;
        // Null and objects of any other type fail the instanceof test, so they are never equal.
        if (!(o instanceof NodePath)) return false;
        NodePath that = (NodePath) o;
        if (!com.google.gson.internal.bind.a_2.t(path, that.path))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }

}
