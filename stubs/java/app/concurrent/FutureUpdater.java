// Stands in for androidx.concurrent.futures.AbstractResolvableFuture.AtomicHelper under a relocated name.
package app.concurrent;

public abstract class FutureUpdater {
    // The subclasses pass null: the private constructor's synthetic-accessor argument.
    FutureUpdater(Object unused) {
    }

    /** Swaps the expected listeners for ListenerNode.EMPTY; false once another thread changed them. */
    public abstract boolean H(AsyncResult future, ListenerNode expected);

    /** Compare-and-set of the result value. */
    public abstract boolean I(AsyncResult future, Object expected, Object value);

    /** Compare-and-set of the waiter stack head. */
    public abstract boolean J(AsyncResult future, Waiter expected, Waiter waiter);

    /** Sets a waiter's next link. */
    public abstract void u0(Waiter waiter, Waiter next);

    /** Sets a waiter's thread. */
    public abstract void v0(Waiter waiter, Thread thread);
}
