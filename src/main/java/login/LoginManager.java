/*
 * Answers login questions from the config source that is set on controller. Available and enabled
 * both mean a source is set, and configured means the source's current config has a login. Before
 * the source is set, all three report no login. Adding and removing listeners skip the source and
 * go to the LoginController in the container's root scope, so those calls never depend on
 * controller.
 */
package login;

import app.browser.RemoteConfigSource;
import app.config.Config;
import app.login2.LoginController;
import app.login2.LoginSettings;
import com.mivario.mobile.framework.data.login.LoginEventListener;
import config.ConfigManager;

/**
 * The app's login manager: the remote config source the app's start hands it, which the login is
 * described by. The listeners that hear how a login went are kept by the login state holder, which
 * reports the logged-in state.
 */
public final class LoginManager implements app.login2.LoginManager, LoginSettings {
    public RemoteConfigSource controller;

    @Override
    public boolean isLoginAvailable() {
        // Without its config source there is no login to run.
        return controller != null;
    }

    @Override
    public boolean isLoginEnabled() {
        return isLoginAvailable();
    }

    // The config last loaded describes a login.
    @Override
    public boolean isLoginConfigured() {
        // Casts the source's store to ConfigManager and reads its state; a null state counts as
        // not configured.
        Object config = controller != null ? ((ConfigManager) controller.store).state : null;
        return config != null && ((Config) config).login != null;
    }

    @Override
    public void addLoginListener(LoginEventListener listener) {
        // Each call looks the controller up again instead of keeping a reference.
        loginController().addListener(listener);
    }

    @Override
    public void removeLoginListener(LoginEventListener listener) {
        loginController().removeListener(listener);
    }

    /**
     * The lookup passes no qualifier and casts the result to LoginController.
     */
    private static LoginController loginController() {
        return (LoginController) com.google.gson.internal.bind.a_2.i0().registry.rootScope.get(null, runtime.ClassReferences.of(LoginController.class));
    }
}
