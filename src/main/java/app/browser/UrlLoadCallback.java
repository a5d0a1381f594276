/*
 * Listener that fires once: when a page finishes loading it logs with no arguments, passes the
 * shared IntRef counter, its tab index and the presenter to MainScreenPresenter.advanceLoad, then
 * removes itself from the section's navigation so later page loads do not call it again. The first
 * constructor argument is ignored.
 */
package app.browser;

import app.diagnostics.LogHolder;
import app.logging.DebugLog;
import app.main.MainScreenPresenter;
import app.webview2.WebSection;

import kotlin.jvm.internal.Ref;

import sections.SectionListener;

public final class UrlLoadCallback extends SectionListener {
    public final int index;
    public final MainScreenPresenter loginManager;
    public final WebSection webView;
    public final Ref.IntRef callback;

    public UrlLoadCallback(int unused, WebSection webView, Ref.IntRef callback, int index, MainScreenPresenter loginManager) {
        super();
        this.webView = webView;
        this.callback = callback;
        this.index = index;
        this.loginManager = loginManager;
    }

    @Override
    public final void onPageFinished(String url) {
        com.google.gson.internal.bind.a_2.H(url, "url");
        Object[] args = new Object[0];
        LogHolder.instance.getClass();
        DebugLog.log(args);
        MainScreenPresenter loginManager = this.loginManager;
        MainScreenPresenter.advanceLoad(callback, index, loginManager);
        webView.navigation.removeListener(this);
    }
}
