/*
 * Implementations must give all seven callbacks a body. Progress arrives together with the page's
 * URL, and an HTTP auth request together with its host and realm.
 */
package webstate;

import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;

import app.errors.LoadError;

/**
 * Page events of one WebView, as its navigation and chrome clients report them.
 */
public interface PageStateListener {
    void onPageStarted(String url);

    void onPageFinished(String url);

    void onProgressChanged(int progress, String url);

    void onError(LoadError error);

    void onHttpAuthRequest(HttpAuthHandler handler, String host, String realm);

    void onHttpError(WebResourceResponse errorResponse);

    /**
     * Android expects the implementation to call either proceed() or cancel() on the handler.
     */
    void onSslError(SslError error, SslErrorHandler handler);
}
