/*
 * A static helper with no instances that spreads one event over a snapshot of the listener list.
 */
package app.loginstate;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Hands one login event to every registered login listener.
 */
public final class LoggedInStateCheck {
    private LoggedInStateCheck() {
    }

    /**
     * Runs the action on each listener in list order; the action decides what each one hears. A
     * listener may register or drop listeners while it hears the event (a logout builds a new login
     * section); those changes count from the next event on.
     */
    public static void dispatch(List<?> listeners, Function1 action) {
        // The copy is made once per call; an empty list runs the action zero times, and an action
        // that throws stops the rest.
        for (Object listener : new java.util.ArrayList<>(listeners)) {
            action.invoke(listener);
        }
    }
}
