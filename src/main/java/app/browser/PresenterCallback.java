package app.browser;

import app.main.MainScreenPresenter;

/**
 * The main screen presenter handed to its sections and tab bar as a callback (the login section's
 * callback, a tab's back-press interceptor, location delegate and tab-selected listener); kind says
 * which of those uses it serves.
 */
public final class PresenterCallback {
    public final MainScreenPresenter presenter;
    public final int kind;

    public PresenterCallback(MainScreenPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }
}
