package app.webview2;

import com.mivario.pcrichard.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.mivario.pcrichard.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The home section's link policy: same domain loads in place, another domain asks and then leaves the app. */
public class WebViewControllerTest extends AppTest {

    @Test
    public void sameDomainLoadsInPlaceAndOtherDomainLeavesTheAppAfterAsking() throws Exception {
        MainActivity activity = start();
        WebSection home = (WebSection) activity.getNavigationItems().get(0);

        // sameDomain: CURRENT_WEBVIEW
        home.controller.openUrl("https://www.pcrichard.example/brands");
        assertEquals("https://www.pcrichard.example/brands", shadowOf(home.webView).getLastLoadedUrl());

        // differentDomain: OUTSIDE_OF_APP, after the user confirms
        home.controller.openUrl("https://localhost/help");
        ShadowLooper.idleMainLooper();
        assertEquals("https://www.pcrichard.example/brands", shadowOf(home.webView).getLastLoadedUrl());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://localhost/help", opened.getDataString());
    }
}
