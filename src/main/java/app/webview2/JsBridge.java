/*
 * Exposes a reportDOMContentLoaded method to page JavaScript, which runs a kind-1 UrlActionHandler
 * with the page URL over the owning controller's urlHandlers.
 */
package app.webview2;

import android.webkit.JavascriptInterface;

import jsbridge.JsInterface;

import util.LoggedInStateCheck;

public final class JsBridge implements JsInterface {

    public final WebViewController controller;

    public JsBridge(WebViewController webViewController) {
        this.controller = webViewController;
    }

    @Override
    public final String getName() {
        // The window.bryj_build_section object called by the DOMContentLoaded script in
        // WebViewController must match this name.
        return "bryj_build_section";
    }

    @JavascriptInterface
    public final void reportDOMContentLoaded(String url) {
        com.google.gson.internal.bind.a_2.H(url, "url");
        LoggedInStateCheck.applyToAll(this.controller.urlHandlers, new UrlActionHandler(url, 1));
    }
}
