/*
 * Forwards WebView download requests to a CustomizableWebView and keeps the kind given at
 * construction.
 */
package app.webview3;

import android.webkit.DownloadListener;

import com.mivario.mobile.framework.ui.webview.CustomizableWebView;

/**
 * Hands a download to the section's WebView. Kind 0 listens on that WebView itself, kind 1 on a
 * popup window it opened, whose downloads the opener handles.
 */
public final class DownloadListenerAdapter implements DownloadListener {
    public final CustomizableWebView webView;
    public final int kind;

    public DownloadListenerAdapter(CustomizableWebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Both kinds take this same path: all five download values go unchanged to the held
        // WebView's handleDownload.
        this.webView.handleDownload(url, userAgent, contentDisposition, mimetype, contentLength);
    }
}
