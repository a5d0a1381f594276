// Stand-in for Compose runtime's empty snapshot callback under a relocated name.
package snapshotfns;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SnapshotCallbacks implements Function1 {
    public static final SnapshotCallbacks ADVANCE = new SnapshotCallbacks();

    private SnapshotCallbacks() {
    }

    @Override
    public Object invoke(Object invalid) {
        return Unit.INSTANCE;
    }
}
