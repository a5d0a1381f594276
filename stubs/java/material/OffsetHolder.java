// Stand-in for a Compose material swipeable/drawer state (its animated offset) under a relocated name; the offset is
// compose-runtime snapshot state.
package material;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public class OffsetHolder {
    public final Animation animation = new Animation();

    public static final class Animation {
        public final MutableState offset = SnapshotStateKt.mutableStateOf(0f, SnapshotStateKt.structuralEqualityPolicy());
    }
}
