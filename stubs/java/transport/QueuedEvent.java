// Stands in for firebase-perf's pending event (not served) under a relocated name: a metric and the app state it was taken in.
package transport;

public final class QueuedEvent {
    public final Object payload;
    public final Object state;

    public QueuedEvent(Object payload, Object state) {
        this.payload = payload;
        this.state = state;
    }
}
