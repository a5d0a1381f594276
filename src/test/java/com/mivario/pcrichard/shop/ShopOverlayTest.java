/*
 * Checks the Shop tab's native parts against the bundled config. The overlay's Deals and Shop
 * shortcuts load their configured pages in the Shop tab's WebView. After the Shop tab passes
 * through a web page and then the native cart, its navigation bar's cart button still works and
 * opens the cart URL in the Home tab.
 */
package com.mivario.pcrichard.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.webview2.WebSection;

import com.gpshopper.pcrichard.R;
import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The shop overlay's shortcuts open the configured shop pages in the Shop tab. */
public class ShopOverlayTest extends AppTest {

    @Test
    public void theShopShortcutsLoadTheirConfiguredPagesInTheShopTab() throws Exception {
        MainActivity activity = start();
        WebSection shop = (WebSection) activity.getNavigationItems().get(1);

        // The overlay's click loads the page at once, so no looper run is needed before the check.
        activity.shopView.findViewById(R.id.shopDealsImg).performClick();
        assertEquals("https://www.pcrichard.example/deals", shadowOf(shop.webView).getLastLoadedUrl());
        activity.shopView.findViewById(R.id.shopShopImg).performClick();
        assertEquals("https://www.pcrichard.example/shop/list", shadowOf(shop.webView).getLastLoadedUrl());
    }

    @Test
    public void theShopTabsCartButtonStillWorksAfterANativeCart() throws Exception {
        MainActivity activity = start();
        WebSection shop = (WebSection) activity.getNavigationItems().get(1);
        // The web shop page comes first and the native cart second, so the bar is built again
        // after a native page before the button is tapped.
        for (String url : new String[] {"https://www.pcrichard.example/shop", "native://app/cart"}) {
            shop.webView.getWebViewClient().onPageStarted(shop.webView, url, null);
            ShadowLooper.idleMainLooper();
        }
        // The cart button's URL opens under the link policy, in Home.
        ((android.view.ViewGroup) shop.navbarContainer.findViewById(R.id.rightButtonsContainer)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        WebSection home = (WebSection) activity.getNavigationItems().get(0);
        // The cart URL loads in Home and not in Shop.
        assertEquals("https://www.pcrichard.example/cart", shadowOf(home.webView).getLastLoadedUrl());
    }
}
