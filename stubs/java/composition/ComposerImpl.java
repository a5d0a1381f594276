// Stand-in for Compose runtime's ComposerImpl under a relocated name: keeps group depth, renders nothing.
package composition;

public class ComposerImpl implements Composer {
    private int depth;

    public void startGroup(int key) {
        depth++;
    }

    public void endGroup(boolean isNode) {
        if (depth == 0) {
            throw new IllegalStateException("end without a start");
        }
        depth--;
    }

    public boolean isSkipping() {
        // Always false, unlike Compose, where recomposition can skip unchanged groups.
        return false;
    }

    public void skipToGroupEnd() {
    }
}
