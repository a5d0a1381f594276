// Stand-in for Compose runtime's SnapshotIdSet under a relocated name.
package app.snapshot;

/**
 * Holds no ids here, unlike Compose's SnapshotIdSet, which stores a bit set of snapshot ids.
 */
public final class SnapshotIdSet {
}
