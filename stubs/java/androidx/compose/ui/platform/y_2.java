// Stand-in for an obfuscated Compose UI accessibility delegate (z = action ids, d = its view, y = scroll callback).
package androidx.compose.ui.platform;

import nodes.SnapshotObserverBridge;

public class y_2 {
    /**
     * Empty; Compose's delegate lists 32 custom-action resource ids.
     */
    public static final int[] z = new int[0];

    public final Owner d;
    public final Object y;

    public y_2(Owner d, Object y) {
        this.d = d;
        this.y = y;
    }

    /** The view that owns the semantics tree. */
    public interface Owner {
        SnapshotObserverBridge getSnapshotObserver();
    }
}
