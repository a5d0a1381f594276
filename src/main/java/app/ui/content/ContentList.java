/*
 * Side-menu content. Attaching a NavBarView sends it a SetupNativeSideMenu event with the side's
 * numeric value and the item list. Detaching sends TearDownNativeSideMenu for the same side.
 */
package app.ui.content;

import java.util.ArrayList;
import java.util.List;

import menu.LoggedInStateCheck;

import app.navbar.NavBarView;

import navbar.SetupNativeSideMenu;
import navbar.TearDownNativeSideMenu;

public final class ContentList extends LoggedInStateCheck {
    public final Side source;
    public final List items;

    public ContentList(Side source, ArrayList items) {
        this.source = source;
        this.items = items;
    }

    @Override
    public void attach(NavBarView listener) {
        com.google.gson.internal.bind.a_2.H(listener, "listener");
        // The side goes out as its int value, for example 1 for LEFT or 2 for RIGHT.
        listener.onEvent(new SetupNativeSideMenu(this.source.value, this.items));
    }

    @Override
    public void detach(NavBarView listener) {
        listener.onEvent(new TearDownNativeSideMenu(this.source.value));
    }

}
