/*
 * Covers one page load from start to finish, with the visit, progress, response and error events
 * in between.
 */
package listeners;

import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;

import app.errors.LoadError;

/**
 * Page events of one section, as its WebViewController hands them to the listeners it was given.
 */
public interface WebPageListener {
    void onPageStarted(String url);

    void onPageFinished(String url);

    void onUrlVisited(String url);

    /**
     * Each progress value comes with the URL it belongs to.
     */
    void onProgressChanged(int progress, String url);

    void onHttpResponse(WebResourceResponse response);

    void onWebError(LoadError error);

    /**
     * The handler is passed on so the listener decides whether to proceed or cancel; for HTTP auth
     * it can supply credentials or cancel.
     */
    void onSslError(SslError error, SslErrorHandler handler);

    void onHttpAuth(HttpAuthHandler handler);
}
