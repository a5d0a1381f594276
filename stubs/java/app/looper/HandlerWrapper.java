// Stand-in for kotlinx-coroutines-android's HandlerContext under a relocated name: the Handler it posts to, and a dispatcher on it made by kotlinx-coroutines-android.
package app.looper;

import android.os.Handler;

import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class HandlerWrapper {
    public final Handler handler;
    public final HandlerDispatcher dispatcher;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
        this.dispatcher = HandlerDispatcherKt.from(handler);
    }
}
