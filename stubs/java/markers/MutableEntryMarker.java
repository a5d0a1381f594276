// Stand-in for kotlin.jvm.internal.markers.KMutableMap.Entry under a relocated name.
package markers;

public interface MutableEntryMarker extends kotlin.jvm.internal.markers.KMutableMap.Entry {
}
