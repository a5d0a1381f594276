// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo under a relocated name.
package menu;

public class OpenMenuInfo {
    public final MenuModel ownerMenu;

    public OpenMenuInfo(MenuModel ownerMenu) {
        this.ownerMenu = ownerMenu;
    }
}
