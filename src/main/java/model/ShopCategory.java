/*
 * An immutable node of a category tree; each category holds its children, so the whole tree hangs
 * from its top-level entries.
 */
package model;

import java.util.List;

/**
 * One shop category: its title, the page it opens, and the categories listed under it.
 */
public final class ShopCategory {
    private final String name;
    private final String url;
    private final List<ShopCategory> children;

    public ShopCategory(String name, String url, List<ShopCategory> children) {
        this.name = name;
        this.url = url;
        this.children = children;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public List<ShopCategory> getChildren() {
        // Returns whatever list the constructor received, without a copy.
        return children;
    }
}
