// Stand-in for kotlinx.coroutines.flow.StateFlowKt (MutableStateFlow) under a relocated name; hands on to kotlinx-coroutines.
package stateflow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateFlows {
    private StateFlows() {
    }

    public static MutableStateFlow create(Object initialValue) {
        return StateFlowKt.MutableStateFlow(initialValue);
    }
}
