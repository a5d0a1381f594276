/*
 * Holds the shared LocalKey under which KeyInputModifier instances provide themselves.
 */
package ui.keyinput;

import factories.LocalFactories;

import focus.DefaultFactory;

import locals.LocalKey;

public abstract class KeyInputLocal {
    public static final LocalKey modifierLocal = LocalFactories.localOf(DefaultFactory.INSTANCE);
}
