/*
 * presenter and host are fixed at construction. The other public fields are untyped, start null
 * and are set by other code. selectedIndex reads presenter.selectedTab on every call, so it caches
 * nothing and always matches the presenter.
 */
package u;

import app.main.MainScreenPresenter;
import app.ui.nav.TabHost;

import java.util.List;

/**
 * What the main screen shows and who hears about it: the content view, the listeners told of
 * section changes and the tab bar's selection handlers.
 */
public class ViewController {
    public final MainScreenPresenter presenter;
    public final TabHost host;
    public Object content;
    public Object sectionListener;
    public Object extraListener;
    public Object listener;
    public Object pendingSelection;
    public List selectionHandlers;
    public Object tabSelector;

    public ViewController(MainScreenPresenter presenter, TabHost host) {
        this.presenter = presenter;
        this.host = host;
    }

    public final int selectedIndex() {
        return presenter.selectedTab;
    }
}
