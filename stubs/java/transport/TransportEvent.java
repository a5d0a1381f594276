// Stands in for datatransport's EventInternal (relocated name): an event on its way to a backend; a type only.
package transport;

public class TransportEvent {
}
