/*
 * Exposes save_login under the same "auth" name as AuthJsBridge but stores nothing. It passes both
 * arguments to the same helper calls AuthJsBridge uses, then returns.
 */
package app.webbridge;

import android.webkit.JavascriptInterface;

import jsbridge.JsInterface;

public final class NoopAuthJsBridge implements JsInterface {
    @Override
    public final String getName() {
        return "auth";
    }

    @JavascriptInterface
    public final void save_login(String str, String str2) {
        com.google.gson.internal.bind.a_2.H(str, "login");
        com.google.gson.internal.bind.a_2.H(str2, "pass");
        return;
    }
}
