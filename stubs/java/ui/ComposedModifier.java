// Stand-in for Compose UI's ComposedModifier under a relocated name: an element built by its factory at composition.
package ui;

import kotlin.jvm.functions.Function3;

public class ComposedModifier implements ModifierElement {
    public final Function3 factory;

    public ComposedModifier(Function3 factory) {
        this.factory = factory;
    }

    @Override
    public Modifier then(Modifier other) {
        return other == EmptyModifier.INSTANCE ? this : new Combined(this, other);
    }

    /** Two modifiers in a chain, outer first. */
    static final class Combined implements Modifier {
        final Modifier outer;
        final Modifier inner;

        Combined(Modifier outer, Modifier inner) {
            this.outer = outer;
            this.inner = inner;
        }

        @Override
        public Modifier then(Modifier other) {
            return other == EmptyModifier.INSTANCE ? this : new Combined(this, other);
        }
    }
}
