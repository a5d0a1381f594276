// Stand-in for kotlin.collections.MapsKt (toMap of pairs) under a relocated name; hands on to kotlin-stdlib.
package app.maps;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {
    }

    public static Map toMap(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }
}
