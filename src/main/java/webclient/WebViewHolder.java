/*
 * Carries one WebView, fixed at construction, and has no behaviour of its own.
 */
package webclient;

import android.webkit.WebView;

/**
 * The WebView whose page events a CustomHelper routes.
 */
public final class WebViewHolder {
    public final WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }
}
