/*
 * Checks that the home page's menu fills the Shop tab's native category list. The Shop list is
 * opened first, while it is still empty. Two home page loads then finish before the menu script
 * answers, and the test checks that the script is injected only once. Its nested answer gives two
 * top-level rows, one of which opens a child level. The categories are held in a repository that
 * outlives the activity, so after the activity is rebuilt the list shows again at its first level,
 * and back only goes through levels opened since.
 */
package com.mivario.pcrichard.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.webview2.WebSection;

import com.gpshopper.pcrichard.R;
import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;
import com.mivario.pcrichard.shop.ui.ShopController;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** The home page's menu gives the shop tab its category list. */
public class ShopCategoriesTest extends AppTest {

    @Test
    public void theHomeMenuFillsTheShopCategoryList() throws Exception {
        MainActivity activity = start();
        // The user opens the shop's list before the home page has given any categories.
        activity.controller.selectTab(1);
        WebSection shop = (WebSection) activity.getNavigationItems().get(1);
        // The native shop URL makes the Shop section show its category list in place of a web
        // page.
        shop.webView.getWebViewClient().onPageStarted(shop.webView, "native://app/shop", null);
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.shopRecyclerView;
        assertEquals(0, list.getChildCount());

        WebSection home = (WebSection) activity.getNavigationItems().get(0);
        ShadowWebView page = shadowOf(home.webView);
        String url = "https://www.pcrichard.example/";

        // Two home pages finish before the menu answers: the menu script is held, and run, once.
        for (int load = 0; load < 2; load++) {
            // Each load runs started, full progress and finished, the same sequence a real page
            // would report.
            page.getWebViewClient().onPageStarted(home.webView, url, null);
            page.getWebChromeClient().onProgressChanged(home.webView, 100);
            page.getWebViewClient().onPageFinished(home.webView, url);
            ShadowLooper.idleMainLooper();
        }
        // The last evaluated script is the menu reader, so its callback below is the one that gets
        // the answer.
        assertTrue(page.getLastEvaluatedJavascript().contains("document.querySelectorAll('nav a[href]')"));
        // The menu nests a list under TV & Video.
        assertTrue(page.getLastEvaluatedJavascript().contains("li.querySelector(':scope > ul')"));
        // Each entry is a [title, url, children] array. Appliances has no children element, so a
        // missing third element has to be accepted.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("[[\"TV & Video\",\"https://www.pcrichard.example/tv\","
                + "[[\"OLED TVs\",\"https://www.pcrichard.example/tv/oled\",[]]]],[\"Appliances\",\"https://www.pcrichard.example/appliances\"]]");
        ShadowLooper.idleMainLooper();
        // Two finished loads must still leave only one menu script in the WebView's injection
        // list.
        assertEquals(1, home.webView.getInjectionTome().getScripts().stream()
                .filter(step -> step instanceof app.script.InjectedScript
                        && ((app.script.InjectedScript) step).script.contains("nav a[href]")).count());

        // The shop list that shows gets them.
        assertEquals(2, list.getChildCount());
        assertEquals("TV & Video", ((TextView) list.getChildAt(0).findViewById(R.id.list_item_text)).getText().toString());
        assertEquals("Appliances", ((TextView) list.getChildAt(1).findViewById(R.id.list_item_text)).getText().toString());

        // TV & Video opens its own level.
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The opened level shows only TV & Video's single child.
        assertEquals(1, list.getChildCount());
        assertEquals("OLED TVs", ((TextView) list.getChildAt(0).findViewById(R.id.list_item_text)).getText().toString());

        // The screen is built again (the system recreates it): its list starts at the first level,
        // and back goes through the levels opened since, no further.
        launched.pause().stop().destroy();
        activity = start();
        activity.controller.selectTab(1);
        shop = (WebSection) activity.getNavigationItems().get(1);
        shop.webView.getWebViewClient().onPageStarted(shop.webView, "native://app/shop", null);
        ShadowLooper.idleMainLooper();
        activity.shopRecyclerView.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // true: back closed the level opened on this new screen.
        assertTrue(ShopController.shopHandlesBackPressed(activity));
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.shopRecyclerView.getChildCount());
        // false at the first level, so back falls through to the activity's own handling.
        assertFalse(ShopController.shopHandlesBackPressed(activity));
    }
}
