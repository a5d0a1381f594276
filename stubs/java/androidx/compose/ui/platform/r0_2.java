// Stand-in for Compose UI's platform composition locals under an obfuscated name (e = density, k = layout direction, o = view configuration).
package androidx.compose.ui.platform;

import app.composer.LocalValueKey;
import app.unit.LayoutDirectionKind;
import app.unit.ScreenDensity;

public final class r0_2 {
    /**
     * Compose's LocalDensity, LocalLayoutDirection and LocalViewConfiguration have no default and
     * throw; these carry fixed values.
     */
    public static final LocalValueKey e = new LocalValueKey((ScreenDensity) dp -> dp);
    public static final LocalValueKey k = new LocalValueKey(LayoutDirectionKind.Ltr);
    public static final LocalValueKey o = new LocalValueKey(new q1_2() {
    });

    private r0_2() {
    }
}
