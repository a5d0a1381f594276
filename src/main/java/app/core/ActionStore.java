/*
 * Holds one final, initially empty list of actions for callers to fill and read directly.
 */
package app.core;

import java.util.ArrayList;

public final class ActionStore {
    public final ArrayList actions = new ArrayList();
}
