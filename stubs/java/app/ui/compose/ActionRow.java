// Stand-in for a Compose material row composable (paddings and the composable itself) under a relocated name; draws nothing.
package app.ui.compose;

import app.composer.UiComposer;
import app.modifier.ElementModifier;
import app.shape.OutlineShape;

public final class ActionRow {
    public static final float basePadding = 16f;
    public static final float slotPadding = 8f;

    private ActionRow() {
    }

    public static void compose(Object content, Object onClick, ElementModifier modifier, Object trailing, Object source,
            OutlineShape shape, long first, long second, ColorSet colors, UiComposer composer, int changed, int defaults) {
    }
}
