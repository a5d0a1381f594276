// Stand-in for kotlin.collections.ArraysKt (asList) under a relocated name; hands on to kotlin-stdlib.
package collection;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ArrayLists {
    private ArrayLists() {
    }

    public static List asList(Object[] array) {
        return ArraysKt.asList(array);
    }
}
