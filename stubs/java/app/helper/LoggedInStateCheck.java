// Stands in for kotlin-stdlib's collection helpers under a relocated name; hands on to kotlin-stdlib.
package app.helper;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LoggedInStateCheck {
    private LoggedInStateCheck() {
    }

    // dispatch: MutableList.removeAll(predicate).
    public static boolean removeMatching(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }

    // ui: Compose foundation's Modifier.padding(start, top, end, bottom = default), and Spacer.
    public static app.modifier.ElementModifier padded(app.modifier.ElementModifier modifier, float start, float top,
            float end, int defaults) {
        // The bottom is not passed, so it keeps its default of 0.
        return app.config.ConfigParser.combine(modifier,
                new app.layout.PaddingElement(new app.layout.PaddingSpec(start, top, end, 0f)));
    }

    /**
     * Emits nothing, unlike Compose's Spacer, which lays out an empty node of the modifier's size.
     */
    public static void spacer(app.layout.SizedElement size, app.composer.UiComposer composer, int changed) {
    }
}
