package com.mivario.pcrichard.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.webview2.WebSection;

import com.gpshopper.pcrichard.R;
import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import org.junit.Test;

/** The shop overlay's shortcuts open the configured shop pages in the Shop tab (J25). */
public class ShopOverlayTest extends AppTest {

    @Test
    public void theShopShortcutsLoadTheirConfiguredPagesInTheShopTab() throws Exception {
        MainActivity activity = start();
        WebSection shop = (WebSection) activity.getNavigationItems().get(1);

        activity.shopView.findViewById(R.id.shopDealsImg).performClick();
        assertEquals("https://www.pcrichard.example/deals", shadowOf(shop.webView).getLastLoadedUrl());
        activity.shopView.findViewById(R.id.shopShopImg).performClick();
        assertEquals("https://www.pcrichard.example/shop/list", shadowOf(shop.webView).getLastLoadedUrl());
    }
}
