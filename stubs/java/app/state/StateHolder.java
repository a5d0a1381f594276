// Stand-in for Compose's SuspendingPointerInputFilter under a relocated name.
package app.state;

import kotlinx.coroutines.CoroutineScope;

public class StateHolder implements StateEvent {
    /** Scope the pointer-input block runs in. */
    public CoroutineScope scope;

    /** Hands the block that awaits pointer events to the engine; no events are delivered here. */
    public void collect(Object block) {
    }
}
