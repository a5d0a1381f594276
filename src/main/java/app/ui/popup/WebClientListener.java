/*
 * Declares the callbacks through which web page loading is reported to a listener: one general
 * event method, page start and finish, and several error and authentication cases, some of which
 * pass the platform handler along.
 */
package app.ui.popup;

import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;

import app.web.WebEvent;

public interface WebClientListener {
    void onWebEvent(WebEvent event);

    void onPageFinished(String str);

    void onPageStarted(String str);

    void onReceivedError(int errorCode, String description);

    void onReceivedHttpAuthRequest(HttpAuthHandler handler, String host, String realm);

    void onReceivedHttpError(WebResourceResponse errorResponse);

    void onReceivedSslError(SslError error, SslErrorHandler handler);
}
