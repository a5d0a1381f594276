/*
 * Listeners register and drop in pairs; isLoginAvailable says whether a login can run.
 */
package app.login2;

import com.mivario.mobile.framework.data.login.LoginEventListener;

/**
 * Runs the login and tells its listeners how it went.
 */
public interface LoginManager {
    boolean isLoginAvailable();

    void addLoginListener(LoginEventListener listener);

    void removeLoginListener(LoginEventListener listener);
}
