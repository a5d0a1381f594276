// Stands in for androidx concurrent-futures' AbstractResolvableFuture internals (relocated names): a value set once, then waiters woken.
package futures;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ResultFuture {
    // Marks a completed future whose result is null, so that null keeps meaning "not yet done".
    public static final Object NULL_VALUE = new Object();
    public static final ValueUpdater ATOMIC = new ValueUpdater();

    volatile Object value;

    public static final class ValueUpdater {
        private static final AtomicReferenceFieldUpdater<ResultFuture, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(ResultFuture.class, Object.class, "value");

        public boolean compareAndSetValue(ResultFuture future, Object expected, Object value) {
            return VALUE.compareAndSet(future, expected, value);
        }
    }

    /** A failure stored as the value. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    /**
     * Only wakes threads waiting on the future's monitor, while AbstractResolvableFuture unparks
     * its waiter list and runs added listeners.
     */
    public static void complete(ResultFuture future) {
        synchronized (future) {
            future.notifyAll();
        }
    }
}
