// Stand-in for Compose's empty padding values under a relocated name.
package material;

import app.layout.PaddingSpec;

public final class PaddingDefaults {
    public static final PaddingSpec EMPTY = new PaddingSpec(0f, 0f, 0f, 0f);

    private PaddingDefaults() {
    }
}
