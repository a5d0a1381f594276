// Stand-in for Compose's Modifier.then and ComposableLambdaKt.composableLambda under a relocated name.
package app.config;

import app.composer.UiComposer;
import app.modifier.BaseModifier;
import app.modifier.CombinedModifier;
import app.modifier.ElementModifier;

public final class ConfigParser {
    private ConfigParser() {
    }

    /** Chains two modifiers; the empty modifier drops out. */
    public static ElementModifier combine(ElementModifier outer, ElementModifier inner) {
        if (outer == BaseModifier.EMPTY) {
            return inner;
        }
        return inner == BaseModifier.EMPTY ? outer : new CombinedModifier(outer, inner);
    }

    /** The stand-in composer keeps no groups to restart, so the block stands for itself under its key. */
    public static Object composableLambda(UiComposer composer, int key, Object block) {
        return block;
    }
}
