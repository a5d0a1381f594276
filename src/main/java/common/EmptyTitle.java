/*
 * A NavBar that shows nothing. It builds a hidden FrameLayout and returns no renderer. Every
 * title, button, listener and lifecycle call is accepted without effect, so callers can treat it
 * like any other NavBar.
 */
package common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.navbar.NavBar;

import navbar.NavBarListener;

/**
 * The nav bar of a section whose config has none (the Null navigation bar): an empty, hidden view
 * with no title and no buttons.
 */
public final class EmptyTitle implements NavBar {
    public final Context context;
    public final int kind;

    public EmptyTitle(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object createRenderer() {
        // Callers of createRenderer get null here and have nothing to draw with.
        return null;
    }

    @Override
    public ViewGroup createNavBar(ViewGroup parent) {
        FrameLayout view = new FrameLayout(this.context);
        // GONE rather than INVISIBLE, so the view takes no space in the parent's layout.
        view.setVisibility(View.GONE);
        return view;
    }

    /**
     * There are no buttons to report, so the listener is dropped and never called.
     */
    @Override
    public void setListener(NavBarListener listener) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setTitleText(String text) {
    }

    @Override
    public void restoreTitle() {
    }

    @Override
    public void hideButtons() {
    }

    @Override
    public void showButtons() {
    }
}
