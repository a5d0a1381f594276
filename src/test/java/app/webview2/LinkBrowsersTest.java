/*
 * Taps links on the Home tab's page and follows where they open. A customer-service URL opens in
 * the in-app browser, added as the first child of the activity's browser container. A gift-card
 * URL opens in a BrowserDialogFragment's dialog. tapOnHome is the shared setup and returns the
 * activity once the tap is handled and the main looper has drained. Each test then closes the
 * browser, either through back or through the page closing its window, and checks that the view or
 * fragment is gone.
 */
package app.webview2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import browser.BrowserDialogFragment;

import com.gpshopper.pcrichard.R;
import com.mivario.mobile.framework.ui.browsers.InternalBrowser;
import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** Links that the Home tab's rules send to a browser of their own: the in-app browser and the modal one. */
public class LinkBrowsersTest extends AppTest {

    /**
     * Fails unless tapLink reports true for the URL, then idles the main looper so posted view and
     * fragment work finishes before the caller looks.
     */
    private static MainActivity tapOnHome(String url) throws Exception {
        MainActivity activity = start();
        WebSection home = (WebSection) activity.getNavigationItems().get(0);
        assertTrue(tapLink(home.webView, url));
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void aCustomerServiceLinkOpensTheInAppBrowserAndBackClosesIt() throws Exception {
        MainActivity activity = tapOnHome("https://www.pcrichard.example/customer-service/");
        ViewGroup container = activity.findViewById(R.id.browser_container);
        // The browser is expected to be the container's first child; any other view there fails
        // the cast.
        InternalBrowser browser = (InternalBrowser) container.getChildAt(0);
        assertEquals("https://www.pcrichard.example/customer-service/", shadowOf(browser.webView).getLastLoadedUrl());

        // The page reports its progress; past 60 % the bar goes away.
        browser.webView.getWebChromeClient().onProgressChanged(browser.webView, 70);
        assertEquals(View.GONE, browser.progressBar.getVisibility());

        // A phone link in it is the phone app's.
        shadowOf(activity).clearNextStartedActivities();
        assertTrue(tapLink(browser.webView, "tel:+18005551234"));
        assertEquals("tel:+18005551234", shadowOf(activity).getNextStartedActivity().getDataString());

        // Back with the in-app browser open must both empty the container and clear the activity's
        // internalBrowser reference.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(0, container.getChildCount());
        assertNull(activity.internalBrowser);
    }

    @Test
    public void thePageClosingItsWindowClosesTheInAppBrowser() throws Exception {
        MainActivity activity = tapOnHome("https://www.pcrichard.example/customer-service/");
        InternalBrowser browser = activity.internalBrowser;
        // Calls the chrome client directly, as the WebView does when the page runs window.close().
        browser.webView.getWebChromeClient().onCloseWindow(browser.webView);
        ShadowLooper.idleMainLooper();
        assertNull(activity.internalBrowser);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.browser_container)).getChildCount());
    }

    @Test
    public void aGiftCardLinkOpensTheModalBrowserAndBackClosesIt() throws Exception {
        MainActivity activity = tapOnHome("https://www.pcrichard.example/gift-cards");
        BrowserDialogFragment shown = null;
        // Keeps the last BrowserDialogFragment found; if there is none, shown stays null and
        // requireDialog below throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BrowserDialogFragment) {
                shown = (BrowserDialogFragment) fragment;
            }
        }
        Dialog dialog = shown.requireDialog();
        assertTrue(dialog.isShowing());
        assertEquals("https://www.pcrichard.example/gift-cards", shadowOf(shown.browser.webView).getLastLoadedUrl());

        // No page history: back closes the dialog.
        dialog.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Dismissal must also remove the fragment from the manager, not only hide its dialog.
        assertFalse(activity.getSupportFragmentManager().getFragments().contains(shown));
    }
}
