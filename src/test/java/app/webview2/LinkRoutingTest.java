/*
 * Calls the Deals tab's WebViewClient, and then the Home tab's, directly with PageRequest objects
 * in one ordered scenario: a tel: link, a URL that Home claims, a URL that matches a custom rule,
 * and a Deals page. A true return means the client handled the link itself; false means the
 * WebView loads it. Each case is checked through the started intent, Home's WebView, the selected
 * tab or the in-app browser.
 */
package app.webview2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;


import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** Links a page follows: phone links leave for the dialer, a URL another tab claims opens in that tab, a custom rule's URL opens the in-app browser, the rest load in place. */
public class LinkRoutingTest extends AppTest {

    @Test
    public void linksGoToTheirAppTheirTabOrStayInPlace() throws Exception {
        MainActivity activity = start();
        WebSection deals = (WebSection) activity.getNavigationItems().get(2);
        WebSection home = (WebSection) activity.getNavigationItems().get(0);
        WebViewClient client = shadowOf(deals.webView).getWebViewClient();

        // The dial intent is read right after the call with no looper idle, so it must be started
        // synchronously.
        assertTrue(client.shouldOverrideUrlLoading(deals.webView, new PageRequest("tel:+15551234567")));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:+15551234567", dial.getDataString());

        // A URL the Home tab claims (its handlesUrls prefix) opens there and Home is selected.
        activity.controller.selectTab(2);
        assertTrue(client.shouldOverrideUrlLoading(deals.webView, new PageRequest("https://www.pcrichard.example/brands")));
        ShadowLooper.idleMainLooper();
        assertEquals("https://www.pcrichard.example/brands", shadowOf(home.webView).getLastLoadedUrl());
        assertEquals(0, activity.controller.selectedTab);

        // A custom rule of the config (/customer-service/) opens the in-app browser.
        WebViewClient homeClient = shadowOf(home.webView).getWebViewClient();
        assertTrue(homeClient.shouldOverrideUrlLoading(home.webView, new PageRequest("https://www.pcrichard.example/customer-service/returns")));
        ShadowLooper.idleMainLooper();
        assertEquals("https://www.pcrichard.example/customer-service/returns",
                shadowOf(activity.internalBrowser.webView).getLastLoadedUrl());

        // A page of its own the WebView loads itself.
        assertFalse(client.shouldOverrideUrlLoading(deals.webView, new PageRequest("https://www.pcrichard.example/deals/tv")));
        assertEquals(2, deals.controller.navigationState);
    }
}
