/*
 * A WebPageListener that acts only in onPageFinished, where it writes a debug entry through
 * LogHolder.logger. Every other page callback has an empty body.
 */
package events;

import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;

import app.errors.LoadError;

import listeners.WebPageListener;

import logging.LogHolder;

/**
 * Set on the home section by the shop: notes each finished page load in the log; the other page
 * events are not the shop's business.
 */
public final class ShopLoadEvent implements WebPageListener {
    @Override
    public void onPageStarted(String url) {
    }

    @Override
    public void onPageFinished(String url) {
        LogHolder.logger.d();
    }

    @Override
    public void onUrlVisited(String url) {
    }

    @Override
    public void onProgressChanged(int progress, String url) {
    }

    @Override
    public void onHttpResponse(WebResourceResponse response) {
    }

    @Override
    public void onWebError(LoadError error) {
    }

    @Override
    public void onSslError(SslError error, SslErrorHandler handler) {
    }

    @Override
    public void onHttpAuth(HttpAuthHandler handler) {
    }
}
