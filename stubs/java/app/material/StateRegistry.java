// Stand-in for a Compose saveable state registry (its values) under a relocated name; the values are compose-runtime
// snapshot state.
package app.material;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.LinkedHashMap;

public class StateRegistry {
    public final MutableState values = SnapshotStateKt.mutableStateOf(new LinkedHashMap(),
            SnapshotStateKt.structuralEqualityPolicy());
}
