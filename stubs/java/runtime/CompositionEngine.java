// Stand-in for Compose runtime's Recomposer under a relocated name: its state lock, close cause and state flow.
package runtime;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class CompositionEngine {
    public final Object stateLock = new Object();
    public Throwable closeCause;
    public final State stateHolder = new State();

    /** The engine's state as a flow; update sets its value. */
    public static final class State {
        public final MutableStateFlow flow = StateFlowKt.MutableStateFlow(null);

        public void update(Object value) {
            flow.setValue(value);
        }
    }
}
