// Stand-in for Compose runtime's Snapshot under a relocated name.
package snapshots;

public interface Snapshot {
}
