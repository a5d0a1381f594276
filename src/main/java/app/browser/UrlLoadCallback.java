package app.browser;

import app.callbacks.UrlCallbackBase;
import app.diagnostics.LogHolder;
import app.functions.LoadCallback;
import app.logging.DebugLog;
import app.main.MainScreenPresenter;
import app.pages.PageView;

public final class UrlLoadCallback extends UrlCallbackBase {
    public final int index;
    public final MainScreenPresenter loginManager;
    public final PageView webView;
    public final LoadCallback callback;

    public UrlLoadCallback(int unused, PageView webView, LoadCallback callback, int index, MainScreenPresenter loginManager) {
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
        // Moves the load on to the next step for this index, then unregisters itself so it fires
        // only once.
        MainScreenPresenter.advanceLoad(callback, index, loginManager);
        webView.navigation.remove(this);
    }
}
