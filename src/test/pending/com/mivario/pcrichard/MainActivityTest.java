package com.mivario.pcrichard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.core.AppUpdateChecker;
import app.intro.IntroFragment;
import app.webview2.WebSection;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.gpshopper.pcrichard.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import registry.StatusCheck;

import standin.ConfigStorageServer;

/** The app starts from its own Application and launcher activity on the bundled config.json. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PCRichardApp.class)
public class MainActivityTest {

    private ConfigStorageServer updates;

    @Before
    public void pointTheUpdateCheckAtTheStandIn() throws Exception {
        updates = new ConfigStorageServer();
        AppUpdateChecker.setUpdatesBase(updates.url("/prod-apps/android/"));
    }

    @After
    public void stop() {
        updates.close();
        StatusCheck.current = null;
        GlobalContext.INSTANCE.stopKoin();
    }

    private MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The config is parsed off the main thread; the sections arrive through the main looper.
        for (int i = 0; i < 500 && activity.getNavigationItems().isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    @Test
    public void firstLaunchShowsTheConfigTabsWithHomeLoadedAndTheIntro() throws Exception {
        MainActivity activity = start();

        AHBottomNavigation tabBar = activity.findViewById(R.id.tabBar);
        String[] titles = {"Home", "Shop", "Deals", "Cart", "Account"};
        assertEquals(titles.length, tabBar.getItemsCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabBar.getItem(i).getTitle());
        }
        List tabs = activity.getNavigationItems();
        assertEquals(titles.length, tabs.size());
        WebSection home = (WebSection) tabs.get(0);
        assertEquals("https://www.pcrichard.example/", shadowOf(home.webView).getLastLoadedUrl());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof IntroFragment);
    }

    @Test
    public void aLaterLaunchShowsNoIntro() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName() + ".prefs", Context.MODE_PRIVATE)
                .edit().putInt("app_launches", 1).commit();

        MainActivity activity = start();

        assertFalse(activity.getNavigationItems().isEmpty());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertFalse(shown instanceof IntroFragment);
    }
}
