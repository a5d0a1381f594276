// Stands in for kotlin.collections helpers (listOf(vararg), optimizeReadOnlyList) under a relocated name; hands on to kotlin-stdlib. Also IntOffset packing.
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

    /** Packs two ints into one long, x in the upper half (Compose's IntOffset/IntSize packing). */
    public static long packInts(int x, int y) {
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
