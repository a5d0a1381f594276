/*
 * Shared single instance of content that sends no events: attach only passes the listener to
 * a_2.H, and detach does nothing.
 */
package app.ui.content;

import menu.LoggedInStateCheck;

import app.navbar.NavBarView;

public final class EmptyContent extends LoggedInStateCheck {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public void detach(NavBarView navBarView) {
    }

    @Override
    public void attach(NavBarView listener) {
        com.google.gson.internal.bind.a_2.H(listener, "listener");
    }

}
