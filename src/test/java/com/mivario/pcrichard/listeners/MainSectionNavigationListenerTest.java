/*
 * Works the bottom tab bar of a started MainActivity through the app's navigation listener.
 * Selecting the tab that already shows first scrolls a scrolled page back to its top, and a second
 * retap shows the page's loader. Tapping a tab that has not loaded yet selects it and loads its
 * configured page. A second test shrinks the display to stand for a shown keyboard and checks that
 * the tab bar hides and comes back.
 */
package com.mivario.pcrichard.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import app.webview2.WebSection;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.gpshopper.pcrichard.R;
import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDisplay;

/**
 * A tapped tab shows, and loads if it has not yet. Tapping the tab that shows: a scrolled page goes
 * back to its top, a page at its top shows the loader. The keyboard hides the tab bar.
 */
public class MainSectionNavigationListenerTest extends AppTest {

    @Test
    public void retapOfTheShownTabScrollsToTopThenShowsTheLoader() throws Exception {
        MainActivity activity = start();
        WebSection home = (WebSection) activity.getNavigationItems().get(0);
        AHBottomNavigation tabBar = activity.findViewById(R.id.tabBar);
        // The loader lives in the Home section's own root view, so every section has its own.
        View loader = home.getRoot().findViewById(R.id.webProgress);

        home.webView.setScrollY(900);
        // Setting the current item to the index that already shows counts as a retap.
        tabBar.setCurrentItem(0);
        // Half a second of looper time lets the posted scroll back to the top run before the
        // check.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0, home.webView.getScrollY());
        // A scrolled page only goes back to its top; the loader does not show on this retap.
        assertEquals(View.GONE, loader.getVisibility());

        tabBar.setCurrentItem(0);
        // No looper run is needed: the loader shows during the retap call itself.
        assertEquals(View.VISIBLE, loader.getVisibility());
    }

    @Test
    public void tapOnATabNotLoadedYetShowsAndLoadsIt() throws Exception {
        MainActivity activity = start();
        AHBottomNavigation tabBar = activity.findViewById(R.id.tabBar);
        WebSection account = (WebSection) activity.getNavigationItems().get(4);

        // The bar's fifth child view is tapped, as a user's touch would select the Account tab.
        tabBar.getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(4, activity.controller.selectedTab);
        assertEquals("https://www.pcrichard.example/account", shadowOf(account.webView).getLastLoadedUrl());
    }

    @Test
    public void theKeyboardHidesTheTabBarWhileItIsUp() throws Exception {
        MainActivity activity = start();
        AHBottomNavigation tabBar = activity.findViewById(R.id.tabBar);
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The full root height is read first, so the keyboard case can be set as a fraction of it
        // and then restored.
        int height = content.getRootView().getHeight();
        // The system's part: with the keyboard up the window's visible frame is the upper half.
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());

        display.setHeight(height / 2);
        // The global layout event is dispatched by hand so that the listener compares the smaller
        // visible frame with the root height.
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.GONE, tabBar.getVisibility());

        // Restoring the full height and laying out again shows that the bar comes back when the
        // keyboard goes.
        display.setHeight(height);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.VISIBLE, tabBar.getVisibility());
    }
}
