// Stand-in for Compose UI's InputModeManagerImpl under a relocated name; the mode is compose-runtime snapshot state.
package input;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public class InputModeState implements InputModeSource {
    public final MutableState mode;

    public InputModeState(InputKind initial) {
        this.mode = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
    }
}
