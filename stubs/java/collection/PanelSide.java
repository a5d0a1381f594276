// Stand-in for kotlin's shared empty list under a relocated name: EMPTY is kotlin-stdlib's emptyList().
package collection;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PanelSide {
    public static final List EMPTY = CollectionsKt.emptyList();

    private PanelSide() {
    }
}
