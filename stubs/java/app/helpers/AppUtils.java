// Stands in for kotlin.collections' throwIndexOverflow under a relocated name; hands on to kotlin-stdlib.
package app.helpers;

import kotlin.collections.CollectionsKt;

public final class AppUtils {
    private AppUtils() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
