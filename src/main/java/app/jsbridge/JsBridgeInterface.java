/*
 * Exposes one method to page script under the name getName returns; scanBarcode just hands the
 * callback URL to JsBridge.scan.
 */
package app.jsbridge;

import android.webkit.JavascriptInterface;

import app.bridge.JsBridge;

import jsbridge.JsInterface;

/**
 * The section's bridge as a page sees it: a page asks for a barcode scan with the URL that the
 * scanned value is filled into.
 */
public final class JsBridgeInterface implements JsInterface {
    public final JsBridge bridge;

    public JsBridgeInterface(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final String getName() {
        return "bryj_section";
    }

    /**
     * The WebView calls this on its own bridge thread, not the main thread.
     */
    @JavascriptInterface
    public final void scanBarcode(String callbackUrl) {
        this.bridge.scan(callbackUrl);
    }
}
