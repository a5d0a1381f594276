// Stands in for kotlin.collections' List.lastIndex under a relocated name; hands on to kotlin-stdlib.
package common;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AppUtils {
    private AppUtils() {
    }

    public static int lastIndex(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }
}
