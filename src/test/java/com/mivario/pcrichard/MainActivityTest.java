/*
 * Launches the app on the bundled config and checks what the first screen shows. It checks the
 * five configured tabs in order, the Home tab's page loaded, and the intro fragment only on a
 * first launch. It also checks that the intro's close button removes the fragment. The launch
 * count that decides whether the intro shows is read from shared preferences, which the second
 * test seeds before starting.
 */
package com.mivario.pcrichard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.intro.IntroFragment;
import app.webview2.WebSection;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.gpshopper.pcrichard.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app starts from its own Application and launcher activity on the bundled config.json. */
public class MainActivityTest extends AppTest {

    @Test
    public void firstLaunchShowsTheConfigTabsWithHomeLoadedAndTheIntro() throws Exception {
        MainActivity activity = start();

        AHBottomNavigation tabBar = activity.findViewById(R.id.tabBar);
        // The expected titles follow the order of the config's sections; a change in that order
        // changes the tab at each index.
        String[] titles = {"Home", "Shop", "Deals", "Cart", "Account"};
        assertEquals(titles.length, tabBar.getItemsCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabBar.getItem(i).getTitle());
        }
        List tabs = activity.getNavigationItems();
        assertEquals(titles.length, tabs.size());
        WebSection home = (WebSection) tabs.get(0);
        // Only the first tab is expected to have loaded a page at start; the shadow records the
        // last URL passed to the WebView.
        assertEquals("https://www.pcrichard.example/", shadowOf(home.webView).getLastLoadedUrl());
        // No launch count is stored yet in this fresh test process, so the app treats the start as
        // a first launch.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof IntroFragment);
    }

    @Test
    public void aLaterLaunchShowsNoIntro() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A stored launch count of 1 makes the start count as a later launch. commit() writes at
        // once, so the activity reads the value during setup.
        app.getSharedPreferences(app.getPackageName() + ".prefs", Context.MODE_PRIVATE)
                .edit().putInt("app_launches", 1).commit();

        MainActivity activity = start();

        assertFalse(activity.getNavigationItems().isEmpty());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertFalse(shown instanceof IntroFragment);
    }

    @Test
    public void theIntroShowsItsWelcomeAndItsButtonTakesItAway() throws Exception {
        MainActivity activity = start();
        View intro = activity.getSupportFragmentManager().findFragmentById(R.id.main_container).getView();
        TextView welcome = intro.findViewById(R.id.intro_text);
        assertEquals(activity.getString(R.string.intro_welcome), welcome.getText().toString());
        assertTrue(welcome.isShown());

        intro.findViewById(R.id.intro_close).performClick();
        // The fragment's removal is posted to the main looper, so the looper must run before the
        // container can be seen as empty.
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_container));
        // The welcome view is no longer attached to a shown hierarchy, so isShown turns false.
        assertFalse(welcome.isShown());
    }
}
