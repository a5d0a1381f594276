package app.core;

import java.util.ArrayList;

/**
 * Listeners told when a tab is selected (StateAction, kind 1 from the presenter).
 */
public final class TabEvents {
    public final ArrayList listeners = new ArrayList();
}
