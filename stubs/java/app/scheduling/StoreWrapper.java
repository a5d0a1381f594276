// Stand-in for datatransport transport-runtime 3.1.9's scheduler part that holds the event store.
package app.scheduling;

public final class StoreWrapper {
    public final Object store;

    public StoreWrapper(Object store) {
        this.store = store;
    }
}
