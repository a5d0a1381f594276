// Stand-in for Compose runtime's Snapshot (read-only) under a relocated name: its id and invalid set.
package app.snapshot;

public class PreviewTask {
    /** Negative once disposed. */
    public int id;
    public final SnapshotIdSet invalid;

    public PreviewTask(int id, SnapshotIdSet invalid) {
        this.id = id;
        this.invalid = invalid;
    }
}
