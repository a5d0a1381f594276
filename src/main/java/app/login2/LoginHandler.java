/*
 * Both outcomes arrive through onLoginResult, and handleLoginSuccess is only its true case;
 * LoginCheckCallback reads a handler that is not ready as one still logging in.
 */
package app.login2;

import com.mivario.mobile.framework.data.login.LoginEventListener;

/**
 * Gates the main screen on the startup logged-in check and forwards login events to its
 * listeners.
 */
public interface LoginHandler {
    boolean isReady();

    void refresh();

    void reset();

    void setLoading(boolean loading);

    void onLoginResult(boolean loggedIn);

    default void handleLoginSuccess() {
        onLoginResult(true);
    }

    void addListener(LoginEventListener listener);

    void removeListener(LoginEventListener listener);
}
