/*
 * Static holder for invokeEach, which calls an untyped Function1 on every list element
 * synchronously. An exception from one call stops the rest.
 */
package helpers;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Hands one event to every registered listener.
 */
public final class LoggedInStateCheck {
    private LoggedInStateCheck() {
    }

    /** Runs the action on each listener in list order; the action decides what each one hears. */
    public static void invokeEach(List<?> listeners, Function1 action) {
        for (Object listener : listeners) {
            action.invoke(listener);
        }
    }
}
