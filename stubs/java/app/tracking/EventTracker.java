// Stand-in for a library event tracker under a relocated name; callers use only its type.
package app.tracking;

public final class EventTracker {
}
