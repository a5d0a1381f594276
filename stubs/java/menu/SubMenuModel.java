// Stand-in for appcompat's SubMenuBuilder under a relocated name.
package menu;

import android.view.MenuItem;

/**
 * Unlike appcompat's SubMenuBuilder, built without a Context.
 */
public class SubMenuModel extends MenuModel {
    public final MenuModel parent;
    public final MenuItem item;

    public SubMenuModel(MenuModel parent, MenuItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public MenuModel getRootMenu() {
        return parent.getRootMenu();
    }
}
