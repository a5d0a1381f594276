// Stands in for kotlin-stdlib's collection helpers under a relocated name; hands on to kotlin-stdlib.
package app.helper;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LoggedInStateCheck {
    private LoggedInStateCheck() {
    }

    // dispatch: MutableList.removeAll(predicate).
    public static boolean removeMatching(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
