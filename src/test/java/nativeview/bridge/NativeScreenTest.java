/*
 * Checks the switch between web content and native screens by calling each tab's
 * WebViewClient.onPageStarted directly, with no page actually loaded. The shown helper starts a
 * native URL, idles the main looper, requires the section's nativeViewContainer to be visible and
 * returns its first child. The tests compare that child by identity with the screens MainActivity
 * holds.
 */
package nativeview.bridge;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertEquals;

import android.view.View;

import app.webview2.WebSection;

import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** A native:// page start shows the app's own screen in the tab instead of the web page. */
public class NativeScreenTest extends AppTest {

    @Test
    public void nativeCartAndShopUrlsShowTheShopScreens() throws Exception {
        MainActivity activity = start();
        // Navigation item 1 is the tab that shows the shop screens.
        WebSection shop = (WebSection) activity.getNavigationItems().get(1);

        // assertSame: both native URLs show the activity's existing views, not new copies.
        assertSame(activity.shopView, shown(shop, "native://app/cart"));
        assertSame(activity.shopList, shown(shop, "native://app/shop"));

        // Back on a web page the native screen goes away.
        shop.webView.getWebViewClient().onPageStarted(shop.webView, "https://www.pcrichard.example/shop", null);
        // No looper idle comes before this check, so the container is hidden within onPageStarted
        // itself.
        assertEquals(View.GONE, shop.nativeViewContainer.getVisibility());
    }

    @Test
    public void nativeAccountUrlShowsTheAccountScreen() throws Exception {
        MainActivity activity = start();
        // Item 4 is the tab used for the account screen.
        assertSame(activity.accountList, shown((WebSection) activity.getNavigationItems().get(4), "native://app/account"));
    }

    /** The section's page starts on the URL; returns the native screen shown in its place. */
    private static View shown(WebSection section, String url) {
        section.webView.getWebViewClient().onPageStarted(section.webView, url, null);
        // The checks follow an idle, so work the client posts to the main looper has run before
        // the container is read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, section.nativeViewContainer.getVisibility());
        // The native screen is expected as the container's first child.
        return section.nativeViewContainer.getChildAt(0);
    }
}
