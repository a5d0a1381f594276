// Stand-in for appcompat's MenuBuilder under a relocated name.
package menu;

public class MenuModel {
    public boolean closed;

    /** A plain menu is its own root; a submenu answers its parent's root. */
    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        // Unlike MenuBuilder, no presenters are told the menu closed.
        closed = true;
    }
}
