package app.cache;

import u.ViewController;

/**
 * The view state a new config starts from; it is shared through Session.cache and the presenter,
 * and has room for maxEntries entries.
 */
public final class EntryCache extends ViewController {
    public final int maxEntries;

    public EntryCache(int maxEntries) {
        super(null, null);
        this.maxEntries = maxEntries;
    }
}
