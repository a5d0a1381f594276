// Stand-in for Compose runtime's ComposerImpl under a relocated name: keeps group depth, remembers nothing, renders nothing.
package runtime;

public class ComposerImpl implements Composer {
    private int depth;

    public void startReplaceableGroup(int key) {
        depth++;
    }

    public void endGroup(boolean isNode) {
        if (depth == 0) {
            throw new IllegalStateException("end without a start");
        }
        depth--;
    }

    /** Nothing is remembered between calls, so every value counts as changed. */
    public boolean changed(Object value) {
        return true;
    }

    public Object rememberedValue() {
        // This always returns null; Compose returns its Composer.Empty marker when nothing is
        // remembered.
        return null;
    }

    public void updateRememberedValue(Object value) {
    }

    public boolean getSkipping() {
        return false;
    }

    public void skipToGroupEnd() {
    }
}
