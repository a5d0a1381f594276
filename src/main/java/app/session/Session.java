/*
 * No instances can be made; the static cache is one field shared by every user.
 */
package app.session;

import app.cache.EntryCache;

/**
 * The view state of the config now applied, shared with the main screen presenter.
 */
public final class Session {
    public static EntryCache cache;

    private Session() {
    }
}
