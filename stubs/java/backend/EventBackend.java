// Stands in for datatransport's TransportBackend (relocated name): a backend the scheduler hands events to; a type only.
package backend;

public interface EventBackend {
}
