package app.concurrent;

public final class Waiter {
    public static final Waiter UNSET;
    public volatile Thread thread;
    public volatile Waiter next;

    static {
        // UNSET has no thread attached and acts as a marker.
        UNSET = new Waiter(0);
    }

    public Waiter() {
        // AsyncResult.atomics must already be set, or creating a waiter fails.
        AsyncResult.atomics.v0(this, Thread.currentThread());
    }

    // Creates a waiter that is not bound to any thread.
    public Waiter(int unused) {
    }
}
