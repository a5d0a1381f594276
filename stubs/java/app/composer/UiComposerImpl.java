// Stand-in for Compose runtime's ComposerImpl under a relocated name: keeps group depth and provided locals, renders nothing.
package app.composer;

import app.create.NodeFactory;

import java.util.HashMap;
import java.util.Map;

public class UiComposerImpl implements UiComposer {
    public Object applier;
    public boolean inserting;
    public boolean reusing;
    public final Map<LocalValueKey, Object> provided = new HashMap<>();
    private int depth;

    public UiComposerImpl(Object applier) {
        this.applier = applier;
    }

    /** The value provided for the key, else its default. */
    public Object consume(LocalValueKey key) {
        return provided.containsKey(key) ? provided.get(key) : key.defaultValue;
    }

    public boolean isSkipping() {
        // Always false, so every group runs its body. Compose's composer answers true during
        // recomposition when nothing the group reads has changed.
        return false;
    }

    public void skipToGroupEnd() {
    }

    public void startGroup(int key) {
        depth++;
    }

    public void startNode() {
        depth++;
    }

    /**
     * The factory is never called, so no node is built. Compose's composer has the factory create
     * the node and inserts it into the tree.
     */
    public void createNode(NodeFactory factory) {
    }

    public void useNode() {
    }

    public void enableReusing() {
    }

    /** Closes a group, or with isNode the node opened by startNode. */
    public void end(boolean isNode) {
        if (depth == 0) {
            throw new IllegalStateException("end without a start");
        }
        depth--;
    }
}
