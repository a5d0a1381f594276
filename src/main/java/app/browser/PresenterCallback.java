package app.browser;

import app.main.MainScreenPresenter;

/**
 * The main screen presenter handed to the login section as its callback; kind says which use the
 * section makes of it.
 */
public final class PresenterCallback {
    public final MainScreenPresenter presenter;
    public final int kind;

    public PresenterCallback(MainScreenPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }
}
