/*
 * Holds a final reference to one SideMenuController, set once in the constructor.
 */
package sidemenu;

public final class SideMenuOwner {
    public final SideMenuController owner;

    public SideMenuOwner(SideMenuController owner) {
        this.owner = owner;
    }
}
