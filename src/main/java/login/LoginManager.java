package login;

import app.browser.RemoteConfigSource;

import com.mivario.mobile.framework.data.login.LoginEventListener;

import java.util.ArrayList;

/**
 * The app's login manager: the listeners that hear how a login went, and the remote config source
 * the app's start hands it, which the login is described by.
 */
public final class LoginManager implements app.login2.LoginManager {
    public final ArrayList listeners = new ArrayList();
    public RemoteConfigSource controller;

    @Override
    public boolean isLoginAvailable() {
        // Without its config source there is no login to run.
        return controller != null;
    }

    @Override
    public void addLoginListener(LoginEventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeLoginListener(LoginEventListener listener) {
        listeners.remove(listener);
    }
}
