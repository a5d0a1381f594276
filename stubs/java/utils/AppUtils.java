// Stands in for kotlin.collections helpers (listOf(vararg), optimizeReadOnlyList) under a relocated name; hands on to kotlin-stdlib.
package utils;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AppUtils {
    private AppUtils() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> toReadOnlyList(List<? extends T> list) {
        return CollectionsKt.optimizeReadOnlyList(list);
    }
}
