/*
 * Performs the same compare-and-set updates as AtomicFutureUpdater by locking on the future,
 * comparing the field by identity and writing only on a match. The three swaps lock the same
 * future, so they exclude one another and any other code synchronized on it. u0 and v0 write
 * without a lock; both Waiter fields are volatile.
 */
package app.concurrent;

public final class SynchronizedFutureUpdater extends FutureUpdater {
    public SynchronizedFutureUpdater() {
        super(null);
    }

    // Replaces the expected listeners with the empty marker.
    @Override
    public final boolean H(AsyncResult future, ListenerNode listenerNode) {
        ListenerNode emptyNode = ListenerNode.EMPTY;
        synchronized (future) {
            if (future.listeners != listenerNode) {
                return false;
            }
            future.listeners = emptyNode;
            return true;
        }
    }

    @Override
    public final boolean I(AsyncResult future, Object expected, Object value) {
        synchronized (future) {
            if (future.value != expected) {
                return false;
            }
            future.value = value;
            return true;
        }
    }

    @Override
    public final boolean J(AsyncResult future, Waiter expected, Waiter waiter) {
        synchronized (future) {
            if (future.waiters != expected) {
                return false;
            }
            future.waiters = waiter;
            return true;
        }
    }

    @Override
    public final void u0(Waiter waiter, Waiter next) {
        waiter.next = next;
    }

    @Override
    public final void v0(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }
}
