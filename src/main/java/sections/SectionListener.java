/*
 * Every WebPageListener callback has an empty body here, so a subclass overrides only the
 * callbacks it needs and need not call super. An event it leaves alone is dropped with no default
 * handling.
 */
package sections;

import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;

import app.errors.LoadError;

import listeners.WebPageListener;

/**
 * A listener on one section's page events that hears only the events it overrides.
 */
public abstract class SectionListener implements WebPageListener {
    @Override
    public void onPageStarted(String url) {
    }

    @Override
    public void onPageFinished(String url) {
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

    /**
     * The handler is left untouched here: it is neither proceeded nor cancelled unless a subclass
     * does so.
     */
    @Override
    public void onSslError(SslError error, SslErrorHandler handler) {
    }

    @Override
    public void onHttpAuth(HttpAuthHandler handler) {
    }
}
