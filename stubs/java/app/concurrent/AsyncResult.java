// Stands in for androidx.concurrent.futures.AbstractResolvableFuture's state under a relocated name (its helpers are the app.concurrent copies).
package app.concurrent;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class AsyncResult {
    // Same switch as the library's: a fresh cause per cancellation instead of shared instances.
    public static final boolean freshCancellationCauses =
            Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");
    public static final FutureUpdater atomics;

    static {
        FutureUpdater updater;
        try {
            updater = new AtomicFutureUpdater(
                    AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "thread"),
                    AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "next"),
                    AtomicReferenceFieldUpdater.newUpdater(AsyncResult.class, Waiter.class, "waiters"),
                    AtomicReferenceFieldUpdater.newUpdater(AsyncResult.class, ListenerNode.class, "listeners"),
                    AtomicReferenceFieldUpdater.newUpdater(AsyncResult.class, Object.class, "value"));
        } catch (Throwable unavailable) {
            // Field updaters can be missing or broken on some runtimes; the lock-based one always works.
            updater = new SynchronizedFutureUpdater();
        }
        atomics = updater;
    }

    volatile Object value;
    volatile ListenerNode listeners;
    volatile Waiter waiters;
}
