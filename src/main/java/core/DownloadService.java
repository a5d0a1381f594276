package core;

import app.browser.ItemSelectionHandler;
import app.browser.PresenterCallback;

/**
 * Where a section WebView's downloads (the tab selection handler's presenter) and file choosers
 * (the presenter callback's presenter) go, once they are set.
 */
public final class DownloadService {
    public ItemSelectionHandler handler;
    public PresenterCallback second;
}
