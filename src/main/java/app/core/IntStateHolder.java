/*
 * Keeps the last integer state and notifies its IntStateListeners only when a new value differs
 * from it. The first value ever set goes out as StateAction kind 2, which calls onStateExited.
 * Later values go out as kind 3, which calls onStateEntered. Both pass the new value, and
 * invokeEach runs the action over the listener list.
 */
package app.core;

import diagnostics.DebugLog;
import kotlin.jvm.functions.Function1;
import helpers.LoggedInStateCheck;
import logging.LogHolder;

import java.util.ArrayList;

public final class IntStateHolder {
    public Integer lastState;
    public final ArrayList listeners = new ArrayList();

    public final void addListener(IntStateListener listener) {
        com.google.gson.internal.bind.a_2.H(listener, "listener");
        this.listeners.add(listener);
    }

    // The presenter's current-tab observers are added under this name.
    public final void observe(IntStateListener listener) {
        addListener(listener);
    }

    // A detached cart button stops following the count.
    public final void removeListener(IntStateListener listener) {
        com.google.gson.internal.bind.a_2.H(listener, "listener");
        this.listeners.remove(listener);
    }

    public final void setState(int state) {
        Object[] params = new Object[0];
        LogHolder.logger.getClass();
        DebugLog.debug(params);

        Integer lastState = this.lastState;
        // Example: starting from null, setState(2) stores 2 and sends kind 2. A second setState(2)
        // does nothing. setState(5) then stores 5 and sends kind 3.
        if (lastState == null || lastState.intValue() != state) {
            DebugLog.debug();

            Integer currentState = this.lastState;
            ArrayList listeners = this.listeners;
            Function1 notifier;

            if (currentState == null) {
                this.lastState = state;
                notifier = new StateAction(state, 2);
            } else {
                this.lastState = state;
                notifier = new StateAction(state, 3);
            }
            LoggedInStateCheck.invokeEach(listeners, notifier);
        }
    }
}
