/*
 * Builds the default selection colours once, when the class loads: a fixed ARGB handle colour, and
 * that same colour at reduced alpha for the background.
 */
package app.theme;

import app.browser.StaticProviderFactory;

import rb.ButtonIcon;

import colors.ColorUtils;

import y1.ColorOps;

public abstract class SelectionColorsDefaults {
    public static final SelectionColors defaultColors;

    static {
        ButtonIcon.createLocal(StaticProviderFactory.selectionColorsSlot);
        long color = ColorUtils.fromArgb(4282550004L);
        // the background uses the handle colour at 40% alpha
        defaultColors = new SelectionColors(color, ColorOps.withAlpha(color, 0.4f));
    }
}
