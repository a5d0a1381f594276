/*
 * JavaScript bridge named "auth". Its save_login method, callable from page script, hands a helper
 * a new MainScope and a case-0 LoginAndDrawableTask carrying this bridge and both strings. That
 * task writes the non-empty values into the CredentialsStore held here.
 */
package app.webbridge;

import android.webkit.JavascriptInterface;

import app.login2.CredentialsStore;

import jsbridge.JsInterface;

import kotlinx.coroutines.CoroutineScopeKt;

public final class AuthJsBridge implements JsInterface {
    public final CredentialsStore repository;

    public AuthJsBridge(CredentialsStore credentialsStore) {
        com.google.gson.internal.bind.a_2.H(credentialsStore, "loginInfoRepository");
        this.repository = credentialsStore;
    }

    @Override
    public final String getName() {
        return "auth";
    }

    @JavascriptInterface
    public final void save_login(String str, String str2) {
        com.google.gson.internal.bind.a_2.H(str, "login");
        com.google.gson.internal.bind.a_2.H(str2, "pass");
        com.google.gson.internal.bind.a_2.y0(CoroutineScopeKt.MainScope(), null, 0, new app.webbridge.LoginAndDrawableTask(this, str, str2, null, 0), 3);
    }
}
