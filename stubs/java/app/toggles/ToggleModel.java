// Stand-in for a Compose toggleable's checked state under a relocated name; holds a real snapshot MutableState.
package app.toggles;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ToggleModel {
    public final MutableState checked;

    public ToggleModel(boolean checked) {
        this.checked = SnapshotStateKt.mutableStateOf(checked, SnapshotStateKt.structuralEqualityPolicy());
    }
}
