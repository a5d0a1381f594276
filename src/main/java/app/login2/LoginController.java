/*
 * The calls a login-state source makes on its controller; LoginCheckCallback answers them by
 * passing each to a LoginGate, with a failure counted as a logged-out result.
 */
package app.login2;

import com.mivario.mobile.framework.data.login.LoginEventListener;

/**
 * Takes the page's login-state reports (by URL, by script, or from the web SDK) and turns them
 * into login events for its listeners.
 */
public interface LoginController {
    void updateLoginState(boolean loggedIn);

    void dispatchLoginFailed();

    void addListener(LoginEventListener listener);

    void removeListener(LoginEventListener listener);

    boolean isLoggingIn();

    void setLoggingIn(boolean loggingIn);

    void reset();
}
