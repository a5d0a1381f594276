package app.core;

import app.browser.ItemSelectionHandler;

/**
 * Where the section WebViews send downloads (first) and file choosers (second), once the main
 * screen has set them; either may be null.
 */
public final class ListenerPair {
    public ItemSelectionHandler first;
    public ItemSelectionHandler second;
}
