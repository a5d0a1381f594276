// Stand-in for kotlin.collections.EmptyList under a relocated name: DEFAULT is kotlin-stdlib's emptyList().
package app.panel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DefaultSide {
    public static final List DEFAULT = CollectionsKt.emptyList();

    private DefaultSide() {
    }
}
