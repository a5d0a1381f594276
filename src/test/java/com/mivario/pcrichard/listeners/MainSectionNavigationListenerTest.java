package com.mivario.pcrichard.listeners;

import static org.junit.Assert.assertEquals;

import android.view.View;

import app.webview2.WebSection;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.gpshopper.pcrichard.R;
import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** Tapping the tab that shows: a scrolled page goes back to its top, a page at its top shows the loader. */
public class MainSectionNavigationListenerTest extends AppTest {

    @Test
    public void retapOfTheShownTabScrollsToTopThenShowsTheLoader() throws Exception {
        MainActivity activity = start();
        WebSection home = (WebSection) activity.getNavigationItems().get(0);
        AHBottomNavigation tabBar = activity.findViewById(R.id.tabBar);
        View loader = home.getRoot().findViewById(R.id.webProgress);

        home.webView.setScrollY(900);
        tabBar.setCurrentItem(0);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0, home.webView.getScrollY());
        assertEquals(View.GONE, loader.getVisibility());

        tabBar.setCurrentItem(0);
        assertEquals(View.VISIBLE, loader.getVisibility());
    }
}
