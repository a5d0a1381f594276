// Stand-in for Compose material's SwipeableState (offsets, bounds, resistance) under a relocated name; the values are
// compose-runtime snapshot state.
package material;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public class DragState {
    public final MutableState absoluteOffset = state(0f);
    public final MutableState offset = state(0f);
    public final MutableState overflow = state(0f);
    public final MutableState resistance = state(null);
    public float minBound = Float.NEGATIVE_INFINITY;
    public float maxBound = Float.POSITIVE_INFINITY;

    private static MutableState state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
