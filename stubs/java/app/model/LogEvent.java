// Stand-in for datatransport transport-runtime 3.1.9's PersistedEvent: one stored event.
package app.model;

public final class LogEvent {
    public final long id;
    public final byte[] payload;

    public LogEvent(long id, byte[] payload) {
        this.id = id;
        this.payload = payload;
    }
}
