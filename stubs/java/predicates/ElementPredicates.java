// Stand-in for Compose UI's materialize check (an element is not a ComposedModifier) under a relocated name.
package predicates;

import kotlin.jvm.functions.Function1;
import ui.ComposedModifier;

public final class ElementPredicates {
    public static final Function1 defaultPredicate = element -> !(element instanceof ComposedModifier);

    private ElementPredicates() {
    }
}
