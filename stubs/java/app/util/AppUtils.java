// Stands in for kotlin.collections' throwIndexOverflow under a relocated name; hands on to kotlin-stdlib.
package app.util;

import kotlin.collections.CollectionsKt;

public final class AppUtils {
    private AppUtils() {
    }

    public static void indexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
