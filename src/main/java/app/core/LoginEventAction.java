/*
 * Six shared Function1 instances, one per login event, each calling the matching
 * LoginEventListener method on the listener it is given. The private constructor keeps the set
 * fixed, so event is always 0 to 5.
 */
package app.core;

import com.mivario.mobile.framework.data.login.LoginEventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One shared action per login event; LoginListenerImpl hands it to every registered listener.
 */
public final class LoginEventAction implements Function1 {
    public static final LoginEventAction LOGGED_IN = new LoginEventAction(0);
    public static final LoginEventAction LOGGED_OUT = new LoginEventAction(1);
    public static final LoginEventAction LOGIN_FAILED = new LoginEventAction(2);
    public static final LoginEventAction LOGIN_REQUIRED = new LoginEventAction(3);
    public static final LoginEventAction LOGIN_SUCCESSFUL = new LoginEventAction(4);
    public static final LoginEventAction RE_LOGIN_REQUIRED = new LoginEventAction(5);

    /**
     * Picks the callback in invoke: 0 is onLoggedIn through 4 onLoginSuccessful, and 5 falls to
     * the default, onReLoginRequired.
     */
    private final int event;

    private LoginEventAction(int event) {
        this.event = event;
    }

    @Override
    public Object invoke(Object item) {
        // A listener of another type fails this cast with ClassCastException before any callback
        // runs; the result is always Unit.
        LoginEventListener listener = (LoginEventListener) item;
        switch (event) {
            case 0:
                listener.onLoggedIn();
                break;
            case 1:
                listener.onLoggedOut();
                break;
            case 2:
                listener.onLoginFailed();
                break;
            case 3:
                listener.onLoginRequired();
                break;
            case 4:
                listener.onLoginSuccessful();
                break;
            default:
                listener.onReLoginRequired();
                break;
        }
        return Unit.INSTANCE;
    }
}
