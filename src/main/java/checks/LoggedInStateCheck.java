/*
 * Base type for login-check strategies, plus two static helpers for connectivity observers.
 */
package checks;

import app.core.ConnectionState;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * How a config login tells whether the user is logged in (by script or by URL); every config
 * login's binding is one. Also hands connectivity events to registered observers.
 */
public abstract class LoggedInStateCheck {
    /** Runs the action on each observer in list order. */
    public static void dispatch(List<?> observers, Function1 action) {
        // Runs in list order; an empty list runs nothing, and an action that throws stops the
        // remaining observers.
        for (Object observer : observers) {
            action.invoke(observer);
        }
    }

    public static ConnectionState stateOf(boolean connected) {
        // true maps to CONNECTED, false to NO_CONNECTION.
        return connected ? ConnectionState.CONNECTED : ConnectionState.NO_CONNECTION;
    }
}
