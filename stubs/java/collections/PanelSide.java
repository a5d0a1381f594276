// Stand-in for kotlin.collections.EmptyList under a relocated name: INSTANCE is kotlin-stdlib's emptyList().
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PanelSide {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private PanelSide() {
    }
}
