// Stand-in for androidx.arch.core's API 28 helper: an async main-thread Handler from the platform.
package app.taskexecutor;

import android.os.Handler;
import android.os.Looper;

public final class HandlerApi28 {
    private HandlerApi28() {
    }

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
