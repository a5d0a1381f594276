// Stand-in for Compose material's ProvideTextStyle under a relocated name; draws nothing.
package app.ui.compose;

import app.composer.UiComposer;

public final class TextStyles {
    private TextStyles() {
    }

    /**
     * Never runs the content here, whereas Compose's ProvideTextStyle composes it with the style
     * merged in.
     */
    public static void provide(Object style, Object content, UiComposer composer, int changed) {
    }
}
