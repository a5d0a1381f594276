// Stand-in for AHBottomNavigation (not served for AndroidX): a plain tab bar with the members the app calls; d(int, String) is its setNotification.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.selection.ItemCheckListener;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {

    public enum TitleState {
        SHOW_WHEN_ACTIVE,
        ALWAYS_SHOW,
        ALWAYS_HIDE
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<String> notifications = new ArrayList<>();
    private ItemCheckListener listener;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private int currentItem = -1;
    private int accentColor;
    private int inactiveColor;
    private float activeTextSize = 14f;
    private float inactiveTextSize = 12f;
    private Typeface titleTypeface;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(AHBottomNavigationItem item) {
        items.add(item);
        notifications.add("");
        render();
    }

    public void removeAllItems() {
        items.clear();
        notifications.clear();
        currentItem = -1;
        render();
    }

    public AHBottomNavigationItem getItem(int position) {
        return items.get(position);
    }

    /** Redraws the tabs, e.g. after an item's icon changed. */
    public void refresh() {
        render();
    }

    public int getItemsCount() {
        return items.size();
    }

    /** Selects the tab at position and tells the listener whether it was the selected one already. */
    public void setCurrentItem(int position) {
        // Any position is taken as it is, even one past the last tab, and the listener still hears
        // of it. No tab then shows as selected. The library's AHBottomNavigation instead logs a
        // warning and returns, leaving the selection as it was.
        boolean wasSelected = position == currentItem;
        currentItem = position;
        render();
        if (listener != null) {
            listener.onItemChecked(position, wasSelected);
        }
    }

    /** Selects the tab at position; the listener hears of it only when useCallback is set. */
    public void setCurrentItem(int position, boolean useCallback) {
        if (useCallback) {
            setCurrentItem(position);
        } else {
            currentItem = position;
            render();
        }
    }

    public void setOnTabSelectedListener(ItemCheckListener listener) {
        this.listener = listener;
    }

    /** The badge text of the tab at position; an empty text hides the badge. */
    public void d(int position, String text) {
        notifications.set(position, text);
        render();
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        render();
    }

    public void setNotificationBackgroundColor(int color) {
        // Badges are drawn as text after the title here, with no background of their own.
    }

    public void setDefaultBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setAccentColor(int color) {
        accentColor = color;
        render();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        render();
    }

    public void setTitleTextSizeInSp(float activeSize, float inactiveSize) {
        activeTextSize = activeSize;
        inactiveTextSize = inactiveSize;
        render();
    }

    public void setTitleTypeface(Typeface typeface) {
        titleTypeface = typeface;
        render();
    }

    private void render() {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            boolean selected = i == currentItem;
            TextView tab = new TextView(getContext());
            String badge = notifications.get(i);
            String title = titleState == TitleState.ALWAYS_HIDE || (titleState == TitleState.SHOW_WHEN_ACTIVE && !selected)
                    ? "" : items.get(i).getTitle();
            // The badge is added to the tab's text in brackets after the title. The library's
            // AHBottomNavigation draws it as a separate bubble over the icon.
            tab.setText(badge.isEmpty() ? title : title + " (" + badge + ")");
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(selected ? accentColor : inactiveColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? activeTextSize : inactiveTextSize);
            if (titleTypeface != null) {
                tab.setTypeface(titleTypeface);
            }
            tab.setCompoundDrawablesWithIntrinsicBounds(null, items.get(i).getDrawable(), null, null);
            int position = i;
            tab.setOnClickListener(v -> setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }
}
