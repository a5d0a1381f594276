// Stands in for the measurement service's event filter processor under a relocated name: reaches the service through its handle.
package app.analytics;

public final class EventFilterProcessor {
    public final Object handle;

    public EventFilterProcessor(MeasurementService service) {
        this.handle = service;
    }
}
