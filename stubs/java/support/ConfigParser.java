// Stand-in for Compose UI's Modifier.Element.then (a CombinedModifier) under a relocated name.
package support;

import kotlin.jvm.functions.Function2;
import modifiers.ModifierChain;

public final class ConfigParser {
    private ConfigParser() {
    }

    public static ModifierChain then(ModifierChain first, ModifierChain second) {
        // This always wraps, even when either side is the empty Modifier, while Compose's then
        // returns the other side unchanged in that case.
        return new Combined(first, second);
    }

    /** Two modifiers in a chain; foldIn visits the outer one first, foldOut the inner one. */
    static final class Combined implements ModifierChain {
        final ModifierChain outer;
        final ModifierChain inner;

        Combined(ModifierChain outer, ModifierChain inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public Object foldIn(Object initial, Function2 operation) {
            return inner.foldIn(outer.foldIn(initial, operation), operation);
        }

        @Override
        public Object foldOut(Object initial, Function2 operation) {
            return outer.foldOut(inner.foldOut(initial, operation), operation);
        }

        @Override
        public ModifierChain then(ModifierChain other) {
            return ConfigParser.then(this, other);
        }

        @Override
        public boolean allMatch() {
            return outer.allMatch() && inner.allMatch();
        }
    }

    // shell: the activity calls that a native screen makes when it is shown, as outlined by R8:
    // its name becomes the activity's title and the options menu is built again.
    public static void setScreenName(String name, android.app.Activity activity) {
        activity.setTitle(name);
    }

    public static void refreshActivity(android.app.Activity activity) {
        activity.invalidateOptionsMenu();
    }
}
