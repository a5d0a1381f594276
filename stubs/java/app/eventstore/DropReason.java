// Stand-in for datatransport transport-runtime 3.1.9's LogEventDropped: a reason and its count as read from the store.
package app.eventstore;

public final class DropReason {
    public final String reason;
    public final String count;

    public DropReason(String reason, String count) {
        this.reason = reason;
        this.count = count;
    }
}
