/*
 * Drives Home and the other WebSections by calling their WebViewClient and WebChromeClient
 * directly, standing in for the page. It covers the loader view and the controller's
 * navigationState as progress rises, pull-to-refresh gating and reload, pausing while another tab
 * shows, the user-agent suffix, and staged loading of later tabs. The show helper is the shared
 * step that makes a section count as shown: it restarts the section's last loaded URL, reports
 * full progress and drains the main looper.
 */
package app.webview2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gpshopper.pcrichard.R;
import com.mivario.mobile.framework.experimental.ExperimentalFlags;
import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** A section's page: loader and state while it loads, pull-to-refresh, pause while another tab shows. */
public class WebSectionPageTest extends AppTest {

    /**
     * Home's start page; refresh from another page is expected to load this URL.
     */
    private static final String HOME = "https://www.pcrichard.example/";

    @Test
    public void loaderShowsWhileThePageLoadsUntilTheConfiguredProgress() throws Exception {
        WebSection home = (WebSection) start().getNavigationItems().get(0);
        View loader = home.getRoot().findViewById(R.id.web_progress_container);
        // shouldPreventZooming: no zoom at all.
        assertFalse(home.webView.getSettings().supportZoom());

        shadowOf(home.webView).getWebViewClient().onPageStarted(home.webView, HOME + "brands", null);
        // navigationState is 2 right after a page starts and becomes 3 once progress reaches the
        // loader threshold below.
        assertEquals(2, home.controller.navigationState);
        assertEquals(View.VISIBLE, loader.getVisibility());

        // maxPercentageTransitionLoaderShown is 80.
        shadowOf(home.webView).getWebChromeClient().onProgressChanged(home.webView, 50);
        assertEquals(View.VISIBLE, loader.getVisibility());
        // At 50 the loader stays and at 80 it goes, so progress equal to the configured value is
        // already enough.
        shadowOf(home.webView).getWebChromeClient().onProgressChanged(home.webView, 80);
        assertEquals(3, home.controller.navigationState);
        assertEquals(View.GONE, loader.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsTheStartPageAndStopsWhenItStarts() throws Exception {
        WebSection home = (WebSection) start().getNavigationItems().get(0);
        // Moving off the start page first lets the test tell a load of the start URL apart from a
        // reload of the current page.
        home.controller.openUrl(HOME + "brands");
        SwipeRefreshLayout pull = home.refreshLayout;

        // A touch on the page lets it scroll; pulling past its top turns refreshing back on.
        home.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertFalse(pull.isEnabled());
        home.webView.onOverScrolled(0, 0, false, true);
        assertTrue(pull.isEnabled());

        // Stands in for the spinner the user's pull turns on, so the later onPageStarted has
        // something to stop.
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        assertEquals(HOME, shadowOf(home.webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(home.webView).getWebViewClient();
        client.onPageStarted(home.webView, HOME, null);
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void pullToRefreshOnALoadedPageReloadsIt() throws Exception {
        WebSection home = (WebSection) start().getNavigationItems().get(0);
        show(home);
        home.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(home.refreshLayout, "mListener")).onRefresh();
        // Once the page has been shown, refresh calls reload() once instead of loading the start
        // URL as in the test above.
        assertEquals(1, shadowOf(home.webView).getReloadInvocations());
        shadowOf(home.webView).getWebViewClient().onPageStarted(home.webView, HOME, null);
        assertFalse(home.refreshLayout.isRefreshing());
    }

    @Test
    public void aSectionLeftForAnotherTabIsPausedAndResumedWhenShownAgain() throws Exception {
        // The flag is global, so the finally block turns it off again and later tests start
        // without it.
        ExperimentalFlags.get().setPauseWebViewsWhileNotShown(true);
        try {
            MainActivity activity = start();
            WebSection home = (WebSection) activity.getNavigationItems().get(0);

            activity.controller.selectTab(1);
            ShadowLooper.idleMainLooper();
            assertTrue(shadowOf(home.webView).wasOnPauseCalled());

            activity.controller.selectTab(0);
            ShadowLooper.idleMainLooper();
            assertTrue(shadowOf(home.webView).wasOnResumeCalled());
        } finally {
            ExperimentalFlags.get().setPauseWebViewsWhileNotShown(false);
        }
    }

    @Test
    public void pagesGetTheConfiguredUserAgentSuffixOnce() throws Exception {
        MainActivity activity = start();
        for (Object tab : activity.getNavigationItems()) {
            String agent = ((WebSection) tab).webView.getSettings().getUserAgentString();
            // The suffix must end the string after a space; the next check rules out the suffix
            // appearing twice and the '; wv' text being left in.
            assertTrue(agent, agent.endsWith(" PCRichardApp"));
            assertFalse(agent, agent.contains("; wv") || agent.contains("PCRichardApp PCRichardApp"));
        }
    }

    @Test
    public void tabsLoadInTheConfiguredStagesAsEachStageShows() throws Exception {
        // A raw List, so each element is cast to WebSection where it is used.
        List tabs = start().getNavigationItems();
        // sectionTiers [[0], [1, 2], [3, 4]]: only Home has loaded so far.
        for (int i = 1; i < 5; i++) {
            assertNull(shadowOf(((WebSection) tabs.get(i)).webView).getLastLoadedUrl());
        }
        // Showing Home, the only section of the first stage, loads both sections of the second
        // stage and nothing beyond it.
        show((WebSection) tabs.get(0));
        assertEquals("https://www.pcrichard.example/shop", shadowOf(((WebSection) tabs.get(1)).webView).getLastLoadedUrl());
        assertEquals("https://www.pcrichard.example/deals", shadowOf(((WebSection) tabs.get(2)).webView).getLastLoadedUrl());
        assertNull(shadowOf(((WebSection) tabs.get(3)).webView).getLastLoadedUrl());

        // The next stage waits for both sections of this one.
        show((WebSection) tabs.get(1));
        // With only tab 1 of the second stage shown, tab 3 still has no URL.
        assertNull(shadowOf(((WebSection) tabs.get(3)).webView).getLastLoadedUrl());
        show((WebSection) tabs.get(2));
        assertEquals("https://www.pcrichard.example/cart", shadowOf(((WebSection) tabs.get(3)).webView).getLastLoadedUrl());
        assertEquals("https://www.pcrichard.example/account", shadowOf(((WebSection) tabs.get(4)).webView).getLastLoadedUrl());
    }

    // The page's part: its load starts and gets past the section's loader threshold.
    private static void show(WebSection section) {
        // Reuses the section's last loaded URL, so the section needs a load already started for
        // the page start to make sense.
        String url = shadowOf(section.webView).getLastLoadedUrl();
        shadowOf(section.webView).getWebViewClient().onPageStarted(section.webView, url, null);
        // Progress 100 is at or past the loader threshold (80 for Home), which is what marks the
        // section as shown.
        shadowOf(section.webView).getWebChromeClient().onProgressChanged(section.webView, 100);
        ShadowLooper.idleMainLooper();
    }
}
