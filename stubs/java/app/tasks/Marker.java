// Stand-in for a member-less marker interface under a relocated name; the files call nothing on it.
package app.tasks;

public interface Marker {
}
