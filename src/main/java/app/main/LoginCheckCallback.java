package app.main;

import app.login2.LoginController;

/**
 * Receives the result of the logged-in check that checkLoginOnForeground starts and hands it to the
 * presenter's LoginGate, which ends the check and, when logged out, asks for a login.
 */
public final class LoginCheckCallback implements LoginController {
    public final LoginGate gate;

    public LoginCheckCallback(MainScreenPresenter presenter) {
        this.gate = new LoginGate(presenter);
    }

    @Override
    public final void updateLoginState(boolean loggedIn) {
        gate.onLoginResult(loggedIn);
    }

    @Override
    public final void dispatchLoginFailed() {
        gate.onLoginResult(false);
    }
}
