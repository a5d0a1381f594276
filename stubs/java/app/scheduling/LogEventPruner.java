// Stand-in for datatransport transport-runtime 3.1.9's Uploader part that reports expired events: the store and the
// metrics recorder.
package app.scheduling;

public final class LogEventPruner {
    public final Object store;
    public final Object sender;

    public LogEventPruner(Object store, Object sender) {
        this.store = store;
        this.sender = sender;
    }
}
