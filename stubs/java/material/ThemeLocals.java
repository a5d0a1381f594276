// Stand-in for Compose material's theme composition locals under a relocated name (COLORS = LocalColors); made by
// compose-runtime's staticCompositionLocalOf.
package material;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ThemeLocals {
    /**
     * Throws unless provided; Compose material's LocalColors defaults to lightColors().
     */
    public static final ProvidableCompositionLocal COLORS = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("CompositionLocal LocalColors not present");
    });

    private ThemeLocals() {
    }
}
