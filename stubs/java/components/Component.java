// Stand-in for a Compose material composable (a surface showing a content block) under a relocated name: renders nothing, like the stand-in composer.
package components;

import composition.Composer;
import content.ContentBlock;
import style.Defaults;

public final class Component {
    private Component() {
    }

    /**
     * The content block is never run here, unlike Compose's Surface, which composes it.
     */
    public static void show(Defaults modifier, ContentBlock content, Object shape, Object border, Object elevation,
            Object semantics, long color, long contentColor, Object interaction, Composer composer, int changed,
            int defaults) {
    }
}
