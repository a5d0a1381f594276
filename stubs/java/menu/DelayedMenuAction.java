// Stand-in for appcompat's CascadingMenuPopup hover runnable under a relocated name.
package menu;

public class DelayedMenuAction implements Runnable {
    public final Object owner;
    public final OpenMenuInfo next;
    public final MenuEntry item;
    public final MenuModel menu;
    public final int kind;

    public DelayedMenuAction(Object owner, OpenMenuInfo next, MenuEntry item, MenuModel menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    /** Hovering on past a menu closes the one opened after it. */
    @Override
    public void run() {
        if (next != null) {
            // The item, menu and kind fields are never read here, so the hovered item's action
            // never runs, unlike appcompat's runnable.
            next.ownerMenu.close(false);
        }
    }
}
