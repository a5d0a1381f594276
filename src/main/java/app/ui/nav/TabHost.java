package app.ui.nav;

import app.browser.ItemSelectionHandler;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import app.core.IntStateHolder;

import java.util.ArrayList;

import ob.LazyValue;

/**
 * icons is indexed in step with the navigation's tab positions, so entry i describes tab i.
 */
public final class TabHost {
    public final androidx.appcompat.app.AppCompatActivity activity;
    public ItemSelectionHandler selectionHandler;
    public final IntStateHolder listener;
    public final LazyValue viewLazy;
    public final ArrayList icons;

    public TabHost(androidx.appcompat.app.AppCompatActivity activity, IntStateHolder intStateHolder) {
        this.activity = activity;
        this.listener = intStateHolder;
        this.viewLazy = new LazyValue(new TabViewsProvider(this, 1));
        this.icons = new ArrayList();
    }

    /**
     * Every tab index from 0 to getItemsCount()-1 reads icons at the same index. icons needs at
     * least that many entries, or get throws IndexOutOfBoundsException. Tabs with NO (ordinal 0)
     * are left untouched.
     */
    public final void onTabChanged(int count) {
        int itemsCount = getNavigation().getItemsCount();
        // With no tabs, the loop would still read icons.get(0), so it is skipped.
        if (itemsCount <= 0) {
            return;
        }
        int index = 0;
        while (true) {
            int next = index + 1;
            int ordinal = ((TabIconSource) this.icons.get(index)).cartCounterType.ordinal();
            // NON_ZERO_ONLY clears the badge for zero, SHOW_ZERO always shows the count
            if (ordinal != 2) {
                if (ordinal == 1) {
                    if (count <= 0) {
                        getNavigation().d(index, "");
                    } else {
                        getNavigation().d(index, String.valueOf(count));
                    }
                }
            } else {
                getNavigation().d(index, String.valueOf(count));
            }
            if (next >= itemsCount) {
                return;
            } else {
                index = next;
            }
        }
    }

    /**
     * The view is created on first access through viewLazy and reused afterwards.
     */
    public final AHBottomNavigation getNavigation() {
        Object value = this.viewLazy.getValue();
        com.google.gson.internal.bind.a_2.G(value, "<get-view>(...)");
        return (AHBottomNavigation) value;
    }
}
