package app.core;

/**
 * The main screen presenter asks for it once so that it is created with the presenter.
 */
public final class ScopeHolder {
}
