// Stand-in for Compose runtime's ComposablesKt.invalidApplier and Updater.set under a relocated name.
package app.widget;

import app.composer.UiComposer;

import kotlin.jvm.functions.Function2;

public final class ButtonIcon {
    private ButtonIcon() {
    }

    public static void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }

    /** Hands the value to the node's setter; the stand-in composer keeps no node, so there is none to set. */
    public static void update(UiComposer composer, Object value, Function2 setter) {
    }
}
