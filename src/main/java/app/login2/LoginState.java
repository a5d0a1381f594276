package app.login2;

import com.mivario.mobile.framework.data.login.LoginEventListener;

/**
 * Turns logged-in reports into login events for its listeners.
 */
public interface LoginState extends LoginController {
    void addListener(LoginEventListener listener);

    void removeListener(LoginEventListener listener);

    boolean isLoggingIn();

    void setLoggingIn(boolean loggingIn);

    void reset();
}
