// Stands in for kotlinx-coroutines' handleCoroutineException under a relocated name; hands on to kotlinx-coroutines.
package support;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static void handleException(CoroutineContext context, Throwable failure) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, failure);
    }
}
