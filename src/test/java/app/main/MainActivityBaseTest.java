/*
 * Tests the main screen's own lifecycle and navigation. The tick and the connection monitor run
 * only between start and stop. Destroying the screen removes its config listener, nulls the config
 * state and clears the tabs. Links into the site open in the home tab whether they come at launch
 * or while the screen runs. Back goes from another tab to home before it leaves the app.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.core.ConnectionMonitor;
import app.webview2.WebSection;

import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import config.ConfigManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's own steps: its lifecycle and tick, deep links, and the back button. */
public class MainActivityBaseTest extends AppTest {

    /**
     * The URL last loaded in the given tab's web view, read from its shadow.
     */
    private static String shown(MainActivity activity, int tab) {
        return shadowOf(((WebSection) activity.getNavigationItems().get(tab)).webView).getLastLoadedUrl();
    }

    @Test
    public void theScreenTicksOnlyWhileStartedAndLetsGoOfTheConfigWhenDestroyed() throws Exception {
        MainActivity activity = start();
        MainScreenPresenter presenter = activity.controller;
        ConnectionMonitor connection = (ConnectionMonitor) presenter.connectionMonitor;
        assertTrue(activity.isStarted && connection.started.get());

        // The 100 ms tick re-checks the login once its delay has passed since the last load.
        presenter.lastLoadTime = 0;
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The tick's check moved lastLoadTime on from 0, so the tick ran while the screen was
        // started.
        assertTrue(presenter.lastLoadTime > 0);

        // Pausing and then stopping clears isStarted and stops the connection monitor together.
        launched.pause().stop();
        assertFalse(activity.isStarted || connection.started.get());
        // The tick already queued runs once more and does not queue another.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        presenter.lastLoadTime = 0;
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0, presenter.lastLoadTime);

        launched.destroy();
        launched = null;
        ConfigManager configs = (ConfigManager) presenter.configManager;
        // The config manager no longer holds the presenter's listener and its state is null, so no
        // config change reaches the destroyed screen.
        assertFalse(configs.listeners.contains(presenter.configListener));
        assertNull(configs.state);
        assertTrue(presenter.tabs.isEmpty());
    }

    @Test
    public void deepLinksOpenInTheHomeTabAtLaunchAndWhileRunning() throws Exception {
        // The home section's URL prefix covers the whole site, so it owns every link of the site.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pcrichard.example/deals/tv"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Another app's link reaches the main screen.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
        MainActivity activity = start(link);
        MainScreenPresenter presenter = activity.controller;
        assertEquals(0, presenter.selectedTab);
        assertEquals("https://www.pcrichard.example/deals/tv", shown(activity, 0));

        // From tab 3, a new link switches back to home, tab 0, and loads there.
        presenter.selectTab(3);
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pcrichard.example/p/tv-55")));
        assertEquals(0, presenter.selectedTab);
        assertEquals("https://www.pcrichard.example/p/tv-55", shown(activity, 0));

        // A link to another site is none of the app's.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/p/1")));
        assertEquals("https://www.pcrichard.example/p/tv-55", shown(activity, 0));
        // Nor is a link in a scheme that makes no URL.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("pcrichard://deals")));
        assertEquals("https://www.pcrichard.example/p/tv-55", shown(activity, 0));
    }

    @Test
    public void backGoesFromATabToHomeAndFromHomeToTheSystem() throws Exception {
        MainActivity activity = start();
        activity.controller.selectTab(2);

        // The first back, from tab 2, selects home and keeps the activity; the second, from home,
        // finishes it.
        activity.onBackPressed();
        assertEquals(0, activity.controller.selectedTab);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
