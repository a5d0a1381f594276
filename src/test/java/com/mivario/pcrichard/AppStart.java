/*
 * Starts the app through the shared test base, waiting until the tabs exist. It then prints the
 * tab bar's titles in order and the title shown in the visible section's navigation bar, for
 * reading on the console.
 */
package com.mivario.pcrichard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.webview2.WebSection;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.gpshopper.pcrichard.R;

import org.junit.Test;

/**
 * The README's start command (mvn -B -q test -Dtest=AppStart): Robolectric hosts the app's own
 * Application and launcher activity and this prints what the screen shows. No screenshot: drawing
 * needs Robolectric's non-default NATIVE graphics mode.
 */
public class AppStart extends AppTest {

    @Test
    public void run() throws Exception {
        MainActivity activity = start();

        AHBottomNavigation tabBar = activity.findViewById(R.id.tabBar);
        StringBuilder tabs = new StringBuilder("Tabs:");
        for (int i = 0; i < tabBar.getItemsCount(); i++) {
            tabs.append(' ').append(tabBar.getItem(i).getTitle());
        }
        System.out.println(tabs);

        // lastState is null until a tab state has been recorded; the first tab, index 0, is then
        // taken as the one that shows.
        Integer current = activity.controller.currentTab.lastState;
        WebSection visible = (WebSection) activity.getNavigationItems().get(current == null ? 0 : current);
        ViewGroup bar = (ViewGroup) visible.navbarContainer.getChildAt(0);
        // The title is taken to be the last child of the navbar container's first child; with no
        // first child there is nothing to read.
        View title = bar == null ? null : bar.getChildAt(bar.getChildCount() - 1);
        // The line prints one of three things: the text of a TextView, "(none)" when no view was
        // found, or the view's simple class name in brackets for any other view.
        System.out.println("Nav bar title: " + (title instanceof TextView
                ? ((TextView) title).getText() : title == null ? "(none)" : "(" + title.getClass().getSimpleName() + ")"));
    }
}
