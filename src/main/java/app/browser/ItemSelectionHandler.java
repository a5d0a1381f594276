package app.browser;

import app.main.MainScreenPresenter;

import app.webview2.WebSection;

import tabs.SelectionCallback;
import tabs.SelectionListener;

/**
 * Handles a tab selection for the presenter; position is stored but selectItem uses only the index
 * it is given.
 */
public final class ItemSelectionHandler implements SelectionListener, SelectionCallback {
    public final int position;
    public final MainScreenPresenter adapter;

    public ItemSelectionHandler(final MainScreenPresenter adapter, final int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void selectItem(int i) {
        final MainScreenPresenter adapter = this.adapter;
        adapter.selectTab(i);
        // Pages whose config mode is 1 are refreshed each time they are selected; other modes keep
        // their content.
        if (((WebSection) adapter.tabs.get(i)).config.mode == 1) {
            ((WebSection) adapter.tabs.get(i)).refresh();
        }
    }
}
