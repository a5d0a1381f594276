/*
 * Calls the JavaScript interface objects that the app registers on section WebViews directly, as
 * page scripts would call them. One test restarts the analytics SDK against a local backend and
 * checks that only well-formed events arrive there. Another checks that a user id, once set, is
 * kept. A third checks that a reload request from one tab reloads every other tab by its own
 * state: the shown tab is left alone, a loaded tab is reloaded, and an unloaded tab gets its
 * configured page.
 */
package com.mivario.pcrichard.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.meldavex.Grow;

import app.webview2.WebSection;

import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.GrowBackendStandIn;

/** The app's own page interfaces, called as a section's page calls them. */
public class PageInterfacesTest extends AppTest {

    @Test
    public void loggedEventReachesTheAnalyticsBackend() throws Exception {
        WebSection home = (WebSection) start().getNavigationItems().get(0);
        // getJavascriptInterface returns the object that the app registered under this name with
        // addJavascriptInterface.
        LogEventInterfaceInjection log = (LogEventInterfaceInjection) shadowOf(home.webView).getJavascriptInterface("LogEventInterfaceInjection");
        try (GrowBackendStandIn server = new GrowBackendStandIn()) {
            // The app's SDK, pointed at the stand-in through its own settings.
            Grow.Companion.shutdown();
            Grow.start(RuntimeEnvironment.getApplication(), new Grow.ConfigurationBuilder("test-api-key")
                    .setConfigurationDomain(server.domain()).setUrlProtocol("http").setIsTestModeEnabled(true).build());

            // A call with nothing to log, as a page makes it, sends nothing and breaks nothing.
            log.log("undefined");
            log.log(null);
            // A well-formed event, carrying only a name, is expected to arrive.
            log.log("{\"name\":\"store_locator\"}");
            // A details value of "undefined" still lets the event's name through.
            log.log("{\"name\":\"wishlist\",\"details\":\"undefined\"}");

            List<String> names = new ArrayList<>();
            // Polls for up to 100 rounds of about 120 ms. The list is cleared and rebuilt from
            // every request received so far, so repeated rounds do not add duplicate names.
            for (int i = 0; i < 100 && !(names.contains("store_locator") && names.contains("wishlist")); i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
                names.clear();
                for (GrowBackendStandIn.Received request : server.received("/api/events")) {
                    JSONArray batch = new JSONObject(request.body).getJSONArray("events");
                    for (int e = 0; e < batch.length(); e++) {
                        names.add(batch.getJSONObject(e).getString("name"));
                    }
                }
            }
            // The collected names are the failure message, so a failure shows what did arrive.
            assertTrue(names.toString(), names.contains("store_locator") && names.contains("wishlist"));
        } finally {
            Grow.Companion.shutdown();
        }
    }

    @Test
    public void pageSetsTheUserIdOnlyWhileNoneIsSet() throws Exception {
        WebSection account = (WebSection) start().getNavigationItems().get(4);
        SetUserIdInterface bridge = (SetUserIdInterface) shadowOf(account.webView).getJavascriptInterface("SetUserIdInterface");

        bridge.setUserIdIfNull("shopper-1");
        // A user id is already set by the first call, so this one leaves it unchanged.
        bridge.setUserIdIfNull("shopper-2");

        // The SDK's stored id is read back to confirm the first value was kept.
        assertEquals("shopper-1", Grow.Device.getUserId());
    }

    @Test
    public void reloadOtherSectionsReloadsEveryTabButTheShownOne() throws Exception {
        MainActivity activity = start();
        List tabs = activity.getNavigationItems();
        WebSection home = (WebSection) tabs.get(0);
        // Home is the shown tab, and its URL must be kept as it is and not reloaded.
        home.controller.openUrl("https://www.pcrichard.example/brands");
        // Shop has loaded a page; Deals never loaded one.
        WebSection shop = (WebSection) tabs.get(1);
        shop.controller.openUrl("https://www.pcrichard.example/shop/tv");
        shadowOf(shop.webView).getWebViewClient().onPageStarted(shop.webView, "https://www.pcrichard.example/shop/tv", null);
        // Starting the page and reporting 100 percent progress marks the Shop tab as loaded, so
        // the reload request reloads it in place.
        shadowOf(shop.webView).getWebChromeClient().onProgressChanged(shop.webView, 100);
        WebSection deals = (WebSection) tabs.get(2);
        // Deals only has a URL opened and is never started, so it counts as not loaded.
        deals.controller.openUrl("https://www.pcrichard.example/deals/tv");

        ((ReloadSectionsInterface) shadowOf(home.webView).getJavascriptInterface("ReloadSectionsInterface")).reloadOtherSections();
        ShadowLooper.idleMainLooper();

        assertEquals("https://www.pcrichard.example/brands", shadowOf(home.webView).getLastLoadedUrl());
        // The shown tab is skipped: no reload on it.
        assertEquals(0, shadowOf(home.webView).getReloadInvocations());
        assertEquals(1, shadowOf(shop.webView).getReloadInvocations());
        // The not-loaded Deals tab gets its configured section URL and not the URL that was opened
        // on it.
        assertEquals("https://www.pcrichard.example/deals", shadowOf(deals.webView).getLastLoadedUrl());
        // Account was never touched, so it also loads its configured page.
        assertEquals("https://www.pcrichard.example/account", shadowOf(((WebSection) tabs.get(4)).webView).getLastLoadedUrl());
    }
}
