// Stand-in for kotlin.collections.CollectionsKt (sortWith) under a relocated name; hands on to kotlin-stdlib.
package app.collections;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Lists {
    private Lists() {
    }

    public static void sortWith(List list, Comparator comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
