package app.webview2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.core.AppUpdateChecker;

import com.mivario.pcrichard.MainActivity;
import com.mivario.pcrichard.PCRichardApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import registry.StatusCheck;

import standin.ConfigStorageServer;

/** The home section's link policy: same domain loads in place, another domain asks and then leaves the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PCRichardApp.class)
public class WebViewControllerTest {

    @After
    public void stopContainer() {
        StatusCheck.current = null;
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void sameDomainLoadsInPlaceAndOtherDomainLeavesTheAppAfterAsking() throws Exception {
        MainActivity activity;
        try (ConfigStorageServer updates = new ConfigStorageServer()) {
            AppUpdateChecker.setUpdatesBase(updates.url("/prod-apps/android/"));
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (int i = 0; i < 500 && activity.getNavigationItems().isEmpty(); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
        }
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
