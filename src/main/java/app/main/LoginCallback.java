/*
 * Login event listener for the main screen whose behaviour is set by an int mode. Mode 0 reloads
 * every tab except the selected one on logout, and on login success it first resets the login
 * state holder and then does the same reload. Mode 1 cancels the biometric prompt on login. Every
 * nonzero mode cancels it on login success, and all other events fall through to the base
 * listener.
 */
package app.main;

import app.webview2.WebSection;
import biometric.BiometricPromptCompat;
import biometric.BiometricAuthenticator;
import app.util.AppUtils;

import com.mivario.mobile.framework.data.login.LoginEventListener;

public final class LoginCallback extends LoginEventListener {

    public final int switching_field;
    public final MainScreenPresenter presenter;

    public LoginCallback(MainScreenPresenter mainScreenPresenter, int i2) {
        this.switching_field = i2;
        this.presenter = mainScreenPresenter;
    }

    @Override
    public final void onLoggedIn() {
        switch (this.switching_field) {
            case 1:
                ((BiometricPromptCompat) ((BiometricAuthenticator) this.presenter.deepLinkHandler.v)).cancelAuthentication();
                return;
            default:
                super.onLoggedIn();
                return;
        }
    }

    @Override
    public final void onLoggedOut() {
        switch (this.switching_field) {
            case 0:
                MainScreenPresenter mainScreenPresenter = this.presenter;
                int i2 = 0;
                // Tabs are skipped by index. For example, with three tabs and selectedTab 1, tabs
                // 0 and 2 reload and tab 1 keeps its page.
                for (Object next : mainScreenPresenter.tabs) {
                    int i3 = i2 + 1;
                    if (i2 < 0) {
                        AppUtils.indexOverflow();
                        throw null;
                    } else if (i2 != mainScreenPresenter.selectedTab) {
                        ((WebSection) next).reload();
                    }
                    i2 = i3;
                }
                return;
            default:
                super.onLoggedOut();
                return;
        }
    }

    @Override
    public final void onLoginSuccessful() {
        int i2 = this.switching_field;
        MainScreenPresenter mainScreenPresenter = this.presenter;
        switch (i2) {
            case 0:
                // Login state is reset before the tabs reload, so the reloaded pages see the new
                // login state. The listeners on it stay: the next logout must reach them.
                ((app.login2.LoginStateHolder) mainScreenPresenter.analytics.loginHandler).resetState();
                int i3 = 0;
                for (Object next : mainScreenPresenter.tabs) {
                    int i4 = i3 + 1;
                    if (i3 < 0) {
                        AppUtils.indexOverflow();
                        throw null;
                    } else if (i3 != mainScreenPresenter.selectedTab) {
                        ((WebSection) next).reload();
                    }
                    i3 = i4;
                }
                return;
            default:
                ((BiometricPromptCompat) ((BiometricAuthenticator) mainScreenPresenter.deepLinkHandler.v)).cancelAuthentication();
                return;
        }
    }
}
