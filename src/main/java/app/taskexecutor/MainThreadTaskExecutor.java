/*
 * Posts work to the Android main thread and tells whether the caller is on it. The main-thread
 * Handler is built lazily on the first post, using double-checked locking on a private lock. The
 * volatile field makes the finished handler visible to other threads. The handler is asynchronous
 * where the platform provides a way to make one.
 */
package app.taskexecutor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executors;

import runtime.ExecutorBase;

public final class MainThreadTaskExecutor extends ExecutorBase {
    public volatile Handler mainHandler;
    public final Object lock = new Object();

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            // From API 28 the async handler comes from HandlerApi28 without reflection.
            return HandlerApi28.createAsync(looper);
        }
        // Older platforms only expose the async Handler constructor through reflection.
        try {
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            // If the reflective constructor cannot be found or called, a plain Handler on the same
            // looper is used, so posting still works without async messages.
            return new Handler(looper);
        } catch (InvocationTargetException unused2) {
            return new Handler(looper);
        }
    }

    public final boolean isMainThread() {
        // Compares threads, so it is true only when the calling thread is the main looper's
        // thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void executeOnMainThread(Runnable runnable) {
        if (this.mainHandler == null) {
            synchronized (this.lock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a handler.
                if (this.mainHandler == null) {
                    this.mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        this.mainHandler.post(runnable);
    }

    public MainThreadTaskExecutor() {
        Executors.newFixedThreadPool(4, new NamedThreadFactory(this));
    }
}
