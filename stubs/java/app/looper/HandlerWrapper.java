// Stand-in for kotlinx-coroutines-android's HandlerContext under a relocated name: a dispatcher on the given Handler, made by kotlinx-coroutines-android.
package app.looper;

import android.os.Handler;

import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class HandlerWrapper {
    public final HandlerDispatcher dispatcher;

    public HandlerWrapper(Handler handler) {
        this.dispatcher = HandlerDispatcherKt.from(handler);
    }
}
