// Stand-in for Compose runtime's MutableSnapshot under a relocated name: ids, observers and nested snapshots; state
// records are not kept, so applying has nothing to merge.
package app.snapshot;

import kotlin.jvm.functions.Function1;

public class SnapshotBase extends PreviewTask {
    public final Function1 readObserver;
    public final Function1 writeObserver;

    public SnapshotBase(int id, SnapshotIdSet invalid, Function1 readObserver, Function1 writeObserver) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }

    public void dispose() {
        synchronized (SnapshotRegistry.lock) {
            if (id >= 0) {
                SnapshotRegistry.releasePinning(id);
                id = -1;
            }
        }
    }

    /** Takes in the changes of a nested snapshot. */
    public void applyChanges(PreviewTask snapshot) {
    }

    public void applyNested(PreviewTask snapshot) {
    }

    public void advanceGlobal() {
    }

    public PreviewTask takeNestedSnapshot(Function1 readObserver) {
        synchronized (SnapshotRegistry.lock) {
            // readObserver is ignored and the new id is not added to openSnapshots, whereas
            // Compose keeps the observer and marks the nested snapshot open.
            return new PreviewTask(SnapshotRegistry.nextSnapshotId++, invalid);
        }
    }

    /** apply(); with no records kept there is no result to report. */
    public com.google.gson.internal.bind.a_2 asUnsafe() {
        // Always null here, while Compose's apply() always returns a SnapshotApplyResult, either
        // Success or Failure.
        return null;
    }

    public SnapshotBase takeMutableSnapshot(Function1 readObserver, Function1 writeObserver) {
        synchronized (SnapshotRegistry.lock) {
            return new SnapshotBase(SnapshotRegistry.nextSnapshotId++, invalid, readObserver, writeObserver);
        }
    }
}
