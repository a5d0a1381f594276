// Stand-in for kotlin.collections.EmptyList under a relocated name: DEFAULT is kotlin-stdlib's emptyList().
package app.panel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PanelSide {
    public static final List DEFAULT = CollectionsKt.emptyList();

    private PanelSide() {
    }
}
