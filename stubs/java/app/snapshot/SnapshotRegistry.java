// Stand-in for Compose runtime's global snapshot bookkeeping (SnapshotKt) under a relocated name: the lock, the next
// id, the write observers and the open snapshots.
package app.snapshot;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class SnapshotRegistry {
    public static final Object lock = new Object();
    public static final List globalWriteObservers = new ArrayList();
    public static int nextSnapshotId = 2;
    public static final Set<Integer> openSnapshots = new HashSet<>();
    public static final SnapshotIdSet invalid = new SnapshotIdSet();

    private SnapshotRegistry() {
    }

    /** Runs the block with the global invalid set and answers its result. */
    public static Object advanceGlobalSnapshot(Function1 block) {
        synchronized (lock) {
            // Only runs the block, whereas Compose also replaces the global snapshot with a new id
            // and tells apply observers what changed.
            return block.invoke(invalid);
        }
    }

    public static void releasePinning(int id) {
        synchronized (lock) {
            openSnapshots.remove(id);
        }
    }
}
