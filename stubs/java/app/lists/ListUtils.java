// Stand-in for kotlin.collections.CollectionsKt (collectionSizeOrDefault) under a relocated name; hands on to kotlin-stdlib.
package app.lists;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static int sizeOrDefault(Iterable iterable, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }
}
