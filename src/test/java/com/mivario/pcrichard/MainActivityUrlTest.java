/*
 * Drives each section's WebViewClient with synthetic navigations and checks how the main screen
 * reacts. A category URL sends an analytics event to a local backend. The login URL shows the
 * progress overlay. A logout followed by a redirect home is taken over and opens the Account tab
 * once. The logout sets state in the app that the next home navigation uses and then clears, so
 * these calls must stay in this order.
 */
package com.mivario.pcrichard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.meldavex.Grow;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.webview2.WebSection;

import com.gpshopper.pcrichard.R;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.GrowBackendStandIn;

/** Each URL a section's page is about to load passes the main screen: analytics, the login page, a logout. */
public class MainActivityUrlTest extends AppTest {

    // The page navigates: the WebView asks the section's client whether to load the URL.
    private static boolean navigate(WebSection section, String url) {
        WebView webView = section.webView;
        // The shadow's client is the one the app set on this WebView, so the call goes through the
        // app's own URL handling.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }

    /**
     * Scans every request body that the backend received on /api/events; each body is a JSON
     * object whose "events" array holds objects with a "name". It returns true on the first match
     * and false when nothing matches or nothing was received.
     */
    private static boolean eventReceived(GrowBackendStandIn backend, String name) throws Exception {
        for (GrowBackendStandIn.Received request : backend.received("/api/events")) {
            JSONArray batch = new JSONObject(request.body).getJSONArray("events");
            for (int i = 0; i < batch.length(); i++) {
                if (batch.getJSONObject(i).getString("name").equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void categoryUrlsSendTheirEventTheLoginPageShowsProgressAndALogoutEndsOnTheAccountTab() throws Exception {
        MainActivity activity = start();
        WebSection home = (WebSection) activity.getNavigationItems().get(0);
        WebSection account = (WebSection) activity.getNavigationItems().get(4);

        try (GrowBackendStandIn backend = new GrowBackendStandIn()) {
            // The SDK that the app started is shut down first, so that it can be started again
            // against the local backend; otherwise events would go elsewhere.
            Grow.Companion.shutdown();
            Grow.start(RuntimeEnvironment.getApplication(), new Grow.ConfigurationBuilder("test-api-key")
                    .setConfigurationDomain(backend.domain()).setUrlProtocol("http").setIsTestModeEnabled(true).build());

            // false means the category page still loads in the WebView; the event is sent only as
            // a side effect of the check.
            assertFalse(navigate(home, "https://www.pcrichard.example/appliances/vacuums/_/N-f2t6zn"));
            // The SDK sends events asynchronously, so the main looper is advanced for up to 15
            // seconds until the event arrives.
            long end = System.currentTimeMillis() + 15_000;
            while (!eventReceived(backend, "appliances_vacuums_btn") && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertTrue(eventReceived(backend, "appliances_vacuums_btn"));
        } finally {
            // The SDK is shut down in finally so that it is not left bound to a backend that the
            // try block has closed.
            Grow.Companion.shutdown();
        }

        // The return value is not checked; only the overlay shown by the login URL matters here.
        navigate(home, "https://www.pcrichard.example/login");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_container).getVisibility());

        // The logout page sends the browser home: the app takes that load and opens the account tab instead.
        navigate(home, "https://www.pcrichard.example/account/Login-Logout");
        assertTrue(navigate(home, "https://www.pcrichard.example/"));
        // Index 4 is the Account tab in the bundled config's order.
        assertEquals(4, activity.controller.selectedTab);
        assertEquals("https://www.pcrichard.example/account", shadowOf(account.webView).getLastLoadedUrl());
        // Only once: the next visit home loads as usual.
        assertFalse(navigate(home, "https://www.pcrichard.example/"));
    }

    @Test
    public void aLogoutOnTheLoadedAccountTabReloadsThatTabsPage() throws Exception {
        MainActivity activity = start();
        WebSection account = (WebSection) activity.getNavigationItems().get(4);
        // The user signs out on the account tab: its WebView loads the logout page, which sends it home.
        String logout = "https://www.pcrichard.example/account/Login-Logout";
        // The logout page itself is loaded in the Account WebView, not taken over.
        assertFalse(navigate(account, logout));
        // shouldOverrideUrlLoading records nothing in the shadow, so loadUrl is called to make the
        // logout page the WebView's current load, as a real navigation would.
        account.webView.loadUrl(logout);
        // The redirect home is taken over here too, and the Account tab is loaded again with its
        // own page.
        assertTrue(navigate(account, "https://www.pcrichard.example/"));
        assertEquals(4, activity.controller.selectedTab);
        assertEquals("https://www.pcrichard.example/account", shadowOf(account.webView).getLastLoadedUrl());
    }
}
