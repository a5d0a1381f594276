/*
 * A static helper with no instances: updateListeners applies the action to each listener in turn.
 */
package app.logincheck;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Hands one login-loading event to every registered listener.
 */
public final class LoggedInStateCheck {
    private LoggedInStateCheck() {
    }

    /** Runs the action on each listener in list order. */
    public static void updateListeners(List<?> listeners, Function1 action) {
        // The given list itself is walked; an action that throws stops the loop for the listeners
        // after it.
        for (Object listener : listeners) {
            action.invoke(listener);
        }
    }
}
