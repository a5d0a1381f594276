// Stand-in for Compose UI's LayoutKt.materializerOf (a layout's modifier turned into its skippable content) under a relocated name: the stand-in composer materializes nothing.
package app.serial;

import app.content.ComposableContent;
import app.modifier.ElementModifier;

import kotlin.Unit;

public final class EmptySerializersKt {
    private EmptySerializersKt() {
    }

    public static ComposableContent contentOf(ElementModifier modifier) {
        return (scope, composer, changed) -> Unit.INSTANCE;
    }
}
