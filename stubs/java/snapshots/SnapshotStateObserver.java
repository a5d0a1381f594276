// Stand-in for Compose runtime's SnapshotStateObserver under a relocated name: its scope maps and change executor.
package snapshots;

import kotlin.jvm.functions.Function1;

import vectors.MutableVector;

public class SnapshotStateObserver {
    public final MutableVector observedScopeMaps = new MutableVector();
    public final Function1 onChangedExecutor;

    public SnapshotStateObserver(Function1 onChangedExecutor) {
        this.onChangedExecutor = onChangedExecutor;
    }
}
