// Stand-in for Compose's Composer.Empty marker under a relocated name; hands on to compose-runtime.
package markers;

import androidx.compose.runtime.Composer;

public final class ComposerMarkers {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private ComposerMarkers() {
    }
}
