// Stand-in for appcompat's MenuItemHoverListener under an obfuscated name.
package androidx.appcompat.widget;

import android.view.MenuItem;

import menu.MenuEntry;
import menu.MenuModel;

public interface l2_2 {
    void l(MenuModel menu, MenuEntry item);

    void p(MenuModel menu, MenuItem item);
}
