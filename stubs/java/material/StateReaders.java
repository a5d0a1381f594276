// Stands in for a Compose material helper under a relocated name: reads a boolean state's current value.
package material;

import state.ReadableState;

public final class StateReaders {
    private StateReaders() {
    }

    public static boolean readFlag(ReadableState state) {
        return (Boolean) state.getValue();
    }
}
