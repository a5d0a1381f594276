// Stand-in for Compose UI's ModifierLocalProvider under a relocated name.
package locals;

import modifiers.ModifierChain;

public interface LocalProvider extends ModifierChain {
    LocalKey getKey();

    Object getValue();
}
