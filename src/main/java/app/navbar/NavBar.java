/*
 * LoginCaptchaSolverProvider implements this with a hidden, empty bar whose calls all do nothing;
 * createRenderer returns an object of the implementer's choosing.
 */
package app.navbar;

import android.view.ViewGroup;

import navbar.NavBarListener;

/**
 * A section's nav bar as its host drives it: built once into the given parent, bound to the
 * section that handles its events, and its title and buttons changed while shown.
 */
public interface NavBar {
    Object createRenderer();

    ViewGroup createNavBar(ViewGroup parent);

    void setListener(NavBarListener listener);

    void onStart();

    void reset();

    void onDestroy();

    void setTitleText(String text);

    void restoreTitle();

    void hideButtons();

    void showButtons();
}
