// Stand-in for Compose runtime's snapshot-taking lambdas under a relocated name: kind 4 makes a read-only snapshot for
// an invalid set, kind 5 runs the given block and records the new snapshot as open.
package snapshotfns;

import app.snapshot.PreviewTask;
import app.snapshot.SnapshotIdSet;
import app.snapshot.SnapshotRegistry;

import kotlin.jvm.functions.Function1;

public final class SnapshotLambda implements Function1 {
    public final int kind;
    public final Function1 inner;

    public SnapshotLambda(int kind, Function1 inner) {
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    public Object invoke(Object invalid) {
        synchronized (SnapshotRegistry.lock) {
            if (kind == 4) {
                return new PreviewTask(SnapshotRegistry.nextSnapshotId++, (SnapshotIdSet) invalid);
            }
            PreviewTask snapshot = (PreviewTask) inner.invoke(invalid);
            SnapshotRegistry.openSnapshots.add(snapshot.id);
            return snapshot;
        }
    }
}
