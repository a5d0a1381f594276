/*
 * Immutable set of page adjustments: a cart counter selector, a list of selectors to remove, CSS
 * entries and scripts. equals compares the four fields in declaration order. hashCode folds them
 * in the same order, each step multiplying by 31.
 */
package app.config;

import com.google.gson.internal.bind.a_2;

import java.util.List;

public final class WebContents {
    public final String shoppingCartCounterSelector;
    public final List selectorsToRemove;
    public final List css;
    public final List scripts;

    /**
     * All three lists are stored as the references passed in. Changes made to them afterwards
     * alter equality and hashing.
     */
    public WebContents(String shoppingCartCounterSelector, List selectorsToRemove, List css, List scripts) {
        this.shoppingCartCounterSelector = shoppingCartCounterSelector;
        this.selectorsToRemove = selectorsToRemove;
        this.css = css;
        this.scripts = scripts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebContents)) {
            return false;
        }
        WebContents webContents = (WebContents) obj;
        if (!a_2.t(this.shoppingCartCounterSelector, webContents.shoppingCartCounterSelector)) {
            return false;
        }
        if (!a_2.t(this.selectorsToRemove, webContents.selectorsToRemove)) {
            return false;
        }
        if (!a_2.t(this.css, webContents.css)) {
            return false;
        }
        return a_2.t(this.scripts, webContents.scripts);
    }

    @Override
    public final int hashCode() {
        String selector = this.shoppingCartCounterSelector;
        // Only the selector is null-guarded (0 when null). selectorsToRemove, css and scripts are
        // dereferenced directly, so all three lists must be non-null before hashing.
        return this.scripts.hashCode() + ((this.css.hashCode() + ((this.selectorsToRemove.hashCode() + ((selector == null ? 0 : selector.hashCode()) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ConfigWebContents(shoppingCartCounterSelector=" + this.shoppingCartCounterSelector + ", selectorsToRemove=" + this.selectorsToRemove + ", css=" + this.css + ", scripts=" + this.scripts + ')';
    }
}
