// Stand-in for Compose UI's Modifier under a relocated name (allMatch = all).
package modifiers;

public interface ModifierChain {
    ModifierChain then(ModifierChain other);

    boolean allMatch();
}
