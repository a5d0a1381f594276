// Stand-in for Compose UI's Modifier.then (a CombinedModifier) under a relocated name.
package lc;

import t1.UiModifier;

public final class LoggedInStateCheck {
    private LoggedInStateCheck() {
    }

    public static UiModifier chain(UiModifier outer, UiModifier inner) {
        // Always combines, whereas Compose's then skips an empty Modifier.
        return new Combined(outer, inner);
    }

    /** Two modifiers in a chain, the outer one first. */
    static final class Combined implements UiModifier {
        final UiModifier outer;
        final UiModifier inner;

        Combined(UiModifier outer, UiModifier inner) {
            this.outer = outer;
            this.inner = inner;
        }
    }
}
