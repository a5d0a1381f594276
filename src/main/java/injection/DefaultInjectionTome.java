/*
 * Makes an item list serve as an injection tome; getScripts returns the list's own backing items,
 * not a copy.
 */
package injection;

import app.script.ItemList;

import java.util.ArrayList;
import java.util.List;

/**
 * Tome over a plain list; steps are checked in the order they were added. As a content slot's
 * bucket it is the list that the section's scripts are built into.
 */
public final class DefaultInjectionTome extends ItemList implements InjectionTome {
    /**
     * Refers to the same list object as the inherited items, so additions through either name show
     * in both.
     */
    public final ArrayList scripts = this.items;

    @Override
    public final List getScripts() {
        return this.scripts;
    }
}
