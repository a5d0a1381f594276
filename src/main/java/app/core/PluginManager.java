/*
 * Holds plugins and lifecycle listeners in two separate mutable lists, both empty at creation.
 */
package app.core;

import java.util.ArrayList;

/**
 * The plugins the view adds at start, and the listeners that get the activity's lifecycle steps
 * and back presses.
 */
public final class PluginManager implements PluginHost {
    public final ArrayList plugins = new ArrayList();
    public final ArrayList listeners = new ArrayList();
}
