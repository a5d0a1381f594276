/*
 * Holds one ProvidedLocal, created when the class loads by ButtonIcon.createLocal from a
 * StaticProviderFactory slot.
 */
package app.theme;

import app.browser.StaticProviderFactory;

import i1.ProvidedLocal;

import rb.ButtonIcon;

public abstract class SelectionStyleDefaults {
    public static final ProvidedLocal defaultTextStyle = ButtonIcon.createLocal(StaticProviderFactory.nullSlotD);
}
