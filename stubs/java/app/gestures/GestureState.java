// Stands in for a Compose foundation helper under a relocated name: reads a boolean state's current value.
package app.gestures;

import androidx.compose.runtime.MutableState;

import app.snapshots.StateObject;

public final class GestureState {
    private GestureState() {
    }

    public static boolean isActive(StateObject state) {
        return (Boolean) ((MutableState) state).getValue();
    }
}
