// Stand-in for Compose UI's OwnerSnapshotObserver under a relocated name; runs the block, observes nothing.
package nodes;

import kotlin.jvm.functions.Function0;

public class SnapshotObserverBridge {
    public void observeReads(Object scope, Object onChanged, Function0 block) {
        // Unlike Compose, onChanged is never called.
        block.invoke();
    }
}
