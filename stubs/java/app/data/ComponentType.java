// Stand-in for datatransport transport-runtime's TimeWindow (the window a client-metrics message covers) under a relocated name.
package app.data;

public final class ComponentType {
}
