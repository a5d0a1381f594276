// Stand-in for kotlin.jvm.internal.markers.KMappedMarker under a relocated name.
package markers;

public interface MappedMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
