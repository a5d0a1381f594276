/*
 * Adapts LoginGate to the LoginController contract so the check page's websdk bridge can report
 * into it. Every call goes straight to the gate, and both a state report and a failure end in
 * gate.onLoginResult.
 */
package app.main;

import app.login2.LoginController;

import com.mivario.mobile.framework.data.login.LoginEventListener;

/**
 * Receives the result of the logged-in check that checkLoginOnForeground starts and hands it to a
 * LoginGate on the presenter, which ends the check and, when logged out, asks for a login. Like the
 * gate, it takes no listeners and has no loading state of its own.
 */
public final class LoginCheckCallback implements LoginController {
    public final LoginGate gate;

    public LoginCheckCallback(MainScreenPresenter presenter) {
        // Each callback builds its own gate, and ActivityView makes a new callback for every check
        // page.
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

    @Override
    public final void addListener(LoginEventListener listener) {
        gate.addListener(listener);
    }

    @Override
    public final void removeListener(LoginEventListener listener) {
        gate.removeListener(listener);
    }

    @Override
    public final boolean isLoggingIn() {
        // The inverse of the gate's readiness.
        return !gate.isReady();
    }

    @Override
    public final void setLoggingIn(boolean loggingIn) {
        gate.setLoading(loggingIn);
    }

    @Override
    public final void reset() {
        gate.reset();
    }
}
