// Stand-in for Compose material's LocalTypography under a relocated name.
package app.ui.compose;

import app.composer.LocalValueKey;

public final class TypographyLocals {
    /**
     * The default has a null button style, whereas Compose's LocalTypography defaults to
     * Typography() with a real button style.
     */
    public static final LocalValueKey current = new LocalValueKey(new TypographySet(null));

    private TypographyLocals() {
    }
}
