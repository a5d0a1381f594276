/*
 * queue is the same list object as listeners, so anything added through either is seen through
 * both.
 */
package app.core;

import java.util.ArrayList;

/**
 * Listeners told when a tab is selected (StateAction, kind 1 from the presenter).
 */
public final class TabEvents {
    public final ArrayList listeners = new ArrayList();
    // The tab bar's reselect path queues its event under this name.
    public final ArrayList queue = listeners;
}
