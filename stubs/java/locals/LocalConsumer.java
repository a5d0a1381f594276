// Stand-in for Compose UI's ModifierLocalConsumer under a relocated name.
package locals;

import modifiers.ModifierChain;

public interface LocalConsumer extends ModifierChain {
    void onModifierChanged(LocalReadScope scope);
}
