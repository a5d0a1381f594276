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
        // A page that has not loaded yet (state 1) loads when it is selected; a loaded page keeps
        // its content.
        if (((WebSection) adapter.tabs.get(i)).controller.navigationState == 1) {
            ((WebSection) adapter.tabs.get(i)).reload();
        }
    }
}
