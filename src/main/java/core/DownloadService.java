package core;

import app.browser.ItemSelectionHandler;

/**
 * Where a section WebView's downloads and file choosers go: the presenter behind the tab
 * selection handler, once one is set.
 */
public final class DownloadService {
    public ItemSelectionHandler handler;
}
