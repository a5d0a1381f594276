/*
 * Performs the field updates of AsyncResult and Waiter through AtomicReferenceFieldUpdater
 * instances passed in by the caller. The three compare-and-set methods retry only while the swap
 * fails but the field still holds the expected value. A false return therefore means another
 * thread changed the field first. SynchronizedFutureUpdater offers the same operations under a
 * lock.
 */
package app.concurrent;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicFutureUpdater extends FutureUpdater {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public AtomicFutureUpdater(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        super(null);
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    // Replaces the expected listeners with the empty marker.
    @Override
    public final boolean H(AsyncResult future, ListenerNode listenerNode) {
        ListenerNode emptyNode = ListenerNode.EMPTY;
        // Example: if another thread already replaced the listeners, get no longer returns
        // listenerNode, so H returns false without writing.
        while (!this.listenersUpdater.compareAndSet(future, listenerNode, emptyNode)) {
            if (this.listenersUpdater.get(future) != listenerNode) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean I(AsyncResult future, Object expected, Object value) {
        while (!this.valueUpdater.compareAndSet(future, expected, value)) {
            if (this.valueUpdater.get(future) != expected) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean J(AsyncResult future, Waiter expected, Waiter waiter) {
        while (!this.waitersUpdater.compareAndSet(future, expected, waiter)) {
            if (this.waitersUpdater.get(future) != expected) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void u0(Waiter waiter, Waiter next) {
        // lazySet keeps this store ordered after earlier writes but may delay when other threads
        // see it.
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void v0(Waiter waiter, Thread thread) {
        // Same ordered, possibly delayed store, for the waiter's thread field.
        this.threadUpdater.lazySet(waiter, thread);
    }
}
