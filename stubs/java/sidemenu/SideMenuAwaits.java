// Stand-in for Compose foundation's pointer waits (awaitFirstDown, waitForUpOrCancellation) under a relocated name.
package sidemenu;

import androidx.compose.ui.input.pointer.PointerEventPass;
import app.state.StateSource;
import kotlin.coroutines.Continuation;

public final class SideMenuAwaits {
    private SideMenuAwaits() {
    }

    /** The first change of the next event that carries one on the main pass. */
    public static Object awaitSource(StateSource scope, Continuation continuation) {
        return awaitWithState(scope, PointerEventPass.Main, false, continuation);
    }

    /** The first change of the next event that carries one on the given pass. */
    public static Object awaitWithState(StateSource scope, PointerEventPass pass, boolean requireUnconsumed,
            Continuation continuation) {
        // Unlike Compose's awaitFirstDown, requireUnconsumed is ignored, and the first change of
        // any event is returned whether or not the pointer went down.
        while (true) {
            StateSource.Event event = scope.awaitEvent(pass);
            if (!event.changes.isEmpty()) {
                return event.changes.get(0);
            }
        }
    }
}
