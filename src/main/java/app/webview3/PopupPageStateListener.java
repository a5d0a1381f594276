/*
 * Watches a window that a page opened. On the window's first page start, it passes the window and
 * its URL to the opener's new-window listener. The opener holds the pending window in
 * popupWebView, and this listener clears that field as it hands the window over. Every other page
 * event is ignored.
 */
package app.webview3;

import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;

import app.errors.LoadError;

import com.mivario.mobile.framework.ui.webview.CustomizableWebView;

import kotlin.jvm.functions.Function2;

import webstate.PageStateListener;

/**
 * Page events of a window that a page opened: its first URL goes to the opener's new-window
 * listener together with the window, which then decides where it is shown.
 */
public final class PopupPageStateListener implements PageStateListener {
    public final CustomizableWebView parent;

    public PopupPageStateListener(CustomizableWebView parent) {
        this.parent = parent;
    }

    @Override
    public final void onPageStarted(String url) {
        // Both values are read from the opener at each start, so a listener set after the window
        // opened is still used.
        CustomizableWebView popup = this.parent.popupWebView;
        Function2 newWindowListener = (Function2) this.parent.customHelper.newWindowListener;
        // Handed over once; later loads in the window belong to whoever shows it.
        if (popup != null && newWindowListener != null) {
            // Cleared before the call, so a later start finds nothing to hand over; if either
            // value was missing, nothing is cleared and a later start can still hand the window
            // over.
            this.parent.popupWebView = null;
            newWindowListener.invoke(url, popup);
        }
    }

    @Override
    public final void onPageFinished(String url) {
    }

    @Override
    public final void onProgressChanged(int progress, String url) {
    }

    @Override
    public final void onError(LoadError error) {
    }

    @Override
    public final void onHttpAuthRequest(HttpAuthHandler handler, String host, String realm) {
    }

    @Override
    public final void onHttpError(WebResourceResponse errorResponse) {
    }

    @Override
    public final void onSslError(SslError error, SslErrorHandler handler) {
    }
}
