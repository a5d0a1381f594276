// Stands in for the measurement service binder under a relocated name: owns the engine.
package app.analytics;

public final class ServiceBinder {
    public final MeasurementEngine engine;

    public ServiceBinder(MeasurementEngine engine) {
        this.engine = engine;
    }
}
