package app.login2;

import app.debug.DebugLog;
import app.loginstate.LoggedInStateCheck;

import com.mivario.mobile.framework.data.login.LoginEventListener;
import com.google.gson.internal.bind.a_2;

import java.util.ArrayList;

/**
 * Turns raw logged-in reports into listener events and updates the host's logged-in flag. Nothing
 * here is synchronized, so callers must use it from one thread. The presenter's LoginHandler hands
 * it the same calls under the names that LoginGate uses, but for a login success.
 */
public final class LoginStateHolder implements LoginController, LoginHandler {

    public final LoginHost loginHost;
    public final ArrayList listeners;

    public Boolean pendingValue;
    public Boolean currentValue;
    public int pendingCount;
    public boolean isLoggingIn;

    public LoginStateHolder(LoginHost loginHost) {
        this.loginHost = loginHost;
        this.listeners = new ArrayList();
    }

    @Override
    public void dispatchLoginFailed() {
        // Listeners hear the failure before the host is marked logged out.
        LoggedInStateCheck.dispatch(this.listeners, LoginFunction.LOGIN_FAILED_EVENT);
        this.loginHost.setLoggedIn(false);
    }

    @Override
    public boolean isLoggingIn() {
        return this.isLoggingIn;
    }

    @Override
    public void setLoggingIn(boolean z) {
        this.isLoggingIn = z;
    }

    @Override
    public void addListener(LoginEventListener loginEventListener) {
        a_2.H(loginEventListener, "listener");
        this.listeners.add(loginEventListener);
    }

    @Override
    public void reset() {
        // Clears the listeners too, so anyone registered must register again after a reset.
        resetState();
        this.listeners.clear();
    }

    // The reported state only: the listeners stay registered (a login success starts it over).
    public void resetState() {
        this.pendingValue = null;
        this.currentValue = null;
        this.pendingCount = 0;
        this.isLoggingIn = false;
    }

    @Override
    public void updateLoginState(boolean z) {
        // Repeating the current value does nothing: no logging, no count change and no event.
        if (a_2.t(this.currentValue, Boolean.valueOf(z))) {
            return;
        }
        Object[] objArr = new Object[0];
        DebugLog.log(objArr);
        // Counts consecutive reports of the same value before it is applied.
        if (a_2.t(this.pendingValue, Boolean.valueOf(z))) {
            this.pendingCount++;
        } else {
            this.pendingValue = Boolean.valueOf(z);
            this.pendingCount = 1;
        }
        // pendingCount is at least 1 at this point, so every report that differs from currentValue
        // is applied at once and the count goes back to 0.
        if (this.pendingCount > 0) {
            this.pendingCount = 0;
            ArrayList arrayList = this.listeners;
            LoginHost loginHost = this.loginHost;
            LoginFunction loginFunction;
            if (z) {
                // A change from a known false state counts as a fresh login success. From the
                // unknown null state it is reported as already logged in.
                if (a_2.t(this.currentValue, Boolean.FALSE)) {
                    DebugLog.log(new Object[0]);
                    loginFunction = LoginFunction.LOGIN_SUCCESS_EVENT;
                } else {
                    DebugLog.log(new Object[0]);
                    loginFunction = LoginFunction.LOGGED_IN_EVENT;
                }
                LoggedInStateCheck.dispatch(arrayList, loginFunction);
                loginHost.setLoggedIn(true);
            } else if (!z) {
                // Reached only when currentValue is null, because a false current value returned
                // early. The host flag is left unchanged here.
                if (!a_2.t(this.currentValue, Boolean.TRUE)) {
                    // Re-login is asked for only when a stored session exists and a login is in
                    // progress. For example a null state with no stored session gives
                    // login-required.
                    if (loginHost.hasStoredSession() && this.isLoggingIn) {
                        DebugLog.log(new Object[0]);
                        loginFunction = LoginFunction.RE_LOGIN_REQUIRED_EVENT;
                    } else {
                        DebugLog.log(new Object[0]);
                        loginFunction = LoginFunction.LOGIN_REQUIRED_EVENT;
                    }
                    LoggedInStateCheck.dispatch(arrayList, loginFunction);
                } else {
                    DebugLog.log(new Object[0]);
                    // On a true-to-false change the host is marked logged out before listeners
                    // hear of it.
                    loginHost.setLoggedIn(false);
                    LoggedInStateCheck.dispatch(arrayList, LoginFunction.LOGGED_OUT_EVENT);
                }
            }
            // Recorded after dispatch, so listeners that query during the event still see the
            // previous value.
            this.currentValue = Boolean.valueOf(z);
        }
    }

    @Override
    public void removeListener(LoginEventListener loginEventListener) {
        a_2.H(loginEventListener, "listener");
        this.listeners.remove(loginEventListener);
    }

    @Override
    public boolean isReady() {
        return !isLoggingIn();
    }

    // The state changes only through the reports that come in; there is nothing to check again.
    @Override
    public void refresh() {
    }

    @Override
    public void setLoading(boolean loading) {
        setLoggingIn(loading);
    }

    @Override
    public void onLoginResult(boolean loggedIn) {
        updateLoginState(loggedIn);
    }
}
