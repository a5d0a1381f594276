// Stand-in for datatransport transport-runtime 3.1.9's persistence EventStore interface, as SQLiteEventStore's type.
package app.eventstore;

public interface StoreBase {
}
