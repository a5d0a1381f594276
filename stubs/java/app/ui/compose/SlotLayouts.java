// Stand-in for Compose material's two slot layouts (inline and stacked) under a relocated name; draws nothing.
package app.ui.compose;

import app.composer.UiComposer;

public final class SlotLayouts {
    private SlotLayouts() {
    }

    public static void inline(Object content, Object fallback, UiComposer composer, int changed) {
    }

    public static void stacked(Object content, Object fallback, UiComposer composer, int changed) {
    }
}
