// Stand-in for datatransport transport-runtime's GlobalMetrics (the storage metrics of a client-metrics message) under a relocated name.
package app.data;

public final class ComponentHandler {
}
