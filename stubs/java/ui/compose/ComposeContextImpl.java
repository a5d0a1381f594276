// Stands in for Compose runtime's ComposerImpl under a relocated name: it runs no composition, so it never skips.
package ui.compose;

public class ComposeContextImpl implements ComposeContext {
    private int skippedGroups;

    public boolean isSkipping() {
        return false;
    }

    /**
     * Compose's ComposerImpl skips the group's content; this stub only counts the call.
     */
    public void skipToEnd() {
        skippedGroups++;
    }
}
