package app.login2;

import com.mivario.mobile.framework.data.login.LoginEventListener;

/**
 * Turns logged-in reports into login events for its listeners.
 */
public interface LoginState {
    void addListener(LoginEventListener listener);

    void removeListener(LoginEventListener listener);

    void dispatchLoginFailed();

    boolean isLoggingIn();

    void setLoggingIn(boolean loggingIn);

    void reset();

    void updateLoginState(boolean loggedIn);
}
