package app.core;

import app.browser.ItemSelectionHandler;

/**
 * Mutable pair of selection handlers; either may be null.
 */
public final class ListenerPair {
    public ItemSelectionHandler first;
    public ItemSelectionHandler second;
}
