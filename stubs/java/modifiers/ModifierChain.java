// Stand-in for Compose UI's Modifier under a relocated name (allMatch = all).
package modifiers;

import kotlin.jvm.functions.Function2;

public interface ModifierChain {
    Object foldIn(Object initial, Function2 operation);

    Object foldOut(Object initial, Function2 operation);

    ModifierChain then(ModifierChain other);

    boolean allMatch();
}
