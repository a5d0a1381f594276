// Stand-in for Compose foundation's PaddingValues modifier element under a relocated name.
package app.layout;

import app.modifier.ElementModifier;

public final class PaddingElement implements ElementModifier {
    public final PaddingSpec paddingValues;

    public PaddingElement(PaddingSpec paddingValues) {
        this.paddingValues = paddingValues;
    }
}
