/*
 * Login handler for the main screen that reacts to refresh calls and login results, and reports
 * itself ready in every case. Both refresh and a non-persistent failed result end in
 * completeLogin. completeLogin finishes the view's logged-in check and calls the presenter's
 * config-load-error step. When the presenter's auth state is set, it also reloads the selected tab
 * and reports a false result to the presenter's login handler.
 */
package app.main;

import com.mivario.mobile.framework.data.login.LoginEventListener;
import com.google.gson.internal.bind.a_2;

import app.browser.EasingCurves;
import app.config.ConfigLoginForcePreLogin;
import app.config.ConfigLoginBase;
import app.config.Config;
import app.config.ReceiverRegistration;
import kotlin.NotImplementedError;
import app.log.DebugLog;
import app.logging.Logger;
import app.login2.LoginHandler;
import app.webview2.WebSection;

public final class LoginGate implements LoginHandler {
    public final MainScreenPresenter presenter;

    public LoginGate(MainScreenPresenter mainScreenPresenter) {
        this.presenter = mainScreenPresenter;
    }

    @Override
    public final void refresh() {
        DebugLog.instance.getClass();
        Logger.d(new Object[0]);
        completeLogin();
    }

    /**
     * The reload uses tabs.get(selectedTab), so selectedTab must be a valid index whenever the
     * auth state is set.
     */
    public final void completeLogin() {
        MainScreenPresenter mainScreenPresenter = this.presenter;
        mainScreenPresenter.view.completeLoggedInCheck();
        MainScreenPresenter.onConfigLoadError(mainScreenPresenter);
        if (EasingCurves.isSet(mainScreenPresenter.authState)) {
            ((WebSection) mainScreenPresenter.tabs.get(mainScreenPresenter.selectedTab)).reload();
            mainScreenPresenter.loginHandler.onLoginResult(false);
        }
    }

    @Override
    public final void setLoading(boolean z) {
        throw new NotImplementedError("An operation is not implemented: Intentionally left blank");
    }

    @Override
    public final void onLoginResult(boolean z) {
        DebugLog.instance.getClass();
        Logger.d(new Object[0]);
        MainScreenPresenter mainScreenPresenter = this.presenter;
        // A true result finishes the logged-in check without reloading any tab or reading the
        // config.
        if (z) {
            mainScreenPresenter.view.completeLoggedInCheck();
            MainScreenPresenter.onConfigLoadError(mainScreenPresenter);
            return;
        }
        Config config = mainScreenPresenter.config;
        // The presenter's config must already be applied, for instance by ConfigConsumer mode 0;
        // otherwise this path throws.
        if (config == null) {
            a_2.u1("config");
            throw null;
        }
        boolean z2;
        ReceiverRegistration receiverRegistration = config.login;
        // Uses the same rule as the loading flag in ConfigConsumer: a ConfigLoginBase login or a
        // persistent force-pre-login keeps the loading screen up, and any other login completes at
        // once.
        if ((receiverRegistration instanceof ConfigLoginBase) || ((receiverRegistration instanceof ConfigLoginForcePreLogin) && ((ConfigLoginForcePreLogin) receiverRegistration).isPersistentLoginEnabled)) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (z2) {
            mainScreenPresenter.showLoading();
        } else {
            Logger.d();
            completeLogin();
        }
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void addListener(LoginEventListener loginEventListener) {
        a_2.H(loginEventListener, "listener");
        throw new NotImplementedError("An operation is not implemented: Intentionally left blank");
    }

    @Override
    public final void removeListener(LoginEventListener loginEventListener) {
        a_2.H(loginEventListener, "listener");
        throw new NotImplementedError("An operation is not implemented: Intentionally left blank");
    }

    @Override
    public final void reset() {
        throw new NotImplementedError("An operation is not implemented: Intentionally left blank");
    }
}
