// Stands in for profileinstaller's private Handler28Impl.createAsync; hands on to the platform's Handler.createAsync (API 28+).
package profile;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
