// Stand-in for Compose UI's OnGloballyPositionedModifier under a relocated name.
package layout;

import modifiers.ModifierChain;

public interface PositionListener extends ModifierChain {
    void onPositioned(Coordinates coordinates);
}
