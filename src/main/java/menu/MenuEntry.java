/*
 * Value class for a menu row, with equality, hashing and text form over all three fields.
 */
package menu;

import app.download.DownloadPool;

/**
 * One row of a native side menu: its title, the link it opens and an optional icon.
 */
public final class MenuEntry {
    public final String title;
    public final String link;
    public final DownloadPool icon;

    public MenuEntry(String title, String link, DownloadPool icon) {
        com.google.gson.internal.bind.a_2.H(title, "title");
        com.google.gson.internal.bind.a_2.H(link, "link");
        this.title = title;
        this.link = link;
        this.icon = icon;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MenuEntry)) return false;
        MenuEntry that = (MenuEntry) other;
        // Title and link are compared with String.equals, so the receiver's title and link must be
        // non-null; icon may be null.
        return this.title.equals(that.title) && this.link.equals(that.link)
                && com.google.gson.internal.bind.a_2.t(this.icon, that.icon);
    }

    @Override
    public int hashCode() {
        // Standard multiply-by-31 combination; a null icon adds 0. Example: title hash 1, link
        // hash 2 and no icon give (1*31+2)*31 = 1023.
        return (this.title.hashCode() * 31 + this.link.hashCode()) * 31 + (this.icon == null ? 0 : this.icon.hashCode());
    }

    @Override
    public String toString() {
        // String concatenation prints a null icon as "null".
        return "MenuEntry(title=" + this.title + ", link=" + this.link + ", icon=" + this.icon + ")";
    }
}
