/*
 * Reacts to a visited url by reporting a config load error to the main screen presenter, detaching
 * itself from its source and setting the presenter's auth state to 6. The source is a WebSection's
 * navigation for kind 0 and a WebViewController otherwise, and the non-zero path also writes a
 * debug log entry with no arguments.
 */
package app.browser;

import app.main.MainScreenPresenter;

import app.webview2.WebSection;
import app.webview2.WebViewController;

import sections.SectionListener;

import com.google.gson.internal.bind.a_2;

import debug.DebugLog;

import logging.LogHolder;

public final class UrlCallbackHandler extends SectionListener {
    public final Object target;
    public final MainScreenPresenter adapter;
    public final int kind;

    public UrlCallbackHandler(final MainScreenPresenter adapter, final Object target, int kind) {
        super();
        this.kind = kind;
        this.adapter = adapter;
        this.target = target;
    }

    @Override
    public final void onUrlVisited(String url) {
        switch (kind) {
            // Kind 0 expects a WebSection target; any other kind expects a WebViewController, and the
            // same steps run in both branches.
            case 0:
                a_2.H(url, "url");
                MainScreenPresenter.onConfigLoadError(this.adapter);
                ((WebSection) this.target).navigation.removeListener(this);
                adapter.setAuthState(6);
                return;
            default:
                a_2.H(url, "url");
                Object[] args = new Object[0];
                LogHolder.instance.getClass();
                DebugLog.d(args);
                MainScreenPresenter.onConfigLoadError(this.adapter);
                ((WebViewController) target).detachListener(this);
                adapter.setAuthState(6);
        }
    }
}
