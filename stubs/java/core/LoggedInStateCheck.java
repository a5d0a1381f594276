// Stand-in for Compose foundation's gesture helpers (forEachGesture, awaitAllPointersUp) under a relocated name, merged with the base of a modifier element.
package core;

import androidx.compose.ui.input.pointer.PointerEventPass;
import app.state.StateEvent;
import app.state.StateSource;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public abstract class LoggedInStateCheck {
    /** Runs the gesture block on the pointer-input scope; the block's own suspension is handed back. */
    public static Object collectState(StateEvent scope, Function2 action, Continuation continuation) {
        // Runs the block once, where forEachGesture loops it until the coroutine ends.
        return action.invoke(scope, continuation);
    }

    /** Waits for the next event on the final pass, the one after every pointer went up. */
    public static Object awaitState(StateSource scope, Continuation continuation) {
        return scope.awaitEvent(PointerEventPass.Final);
    }
}
