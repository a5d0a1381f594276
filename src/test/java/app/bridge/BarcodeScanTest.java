/*
 * Starts MainActivity through AppTest and follows a barcode scan from the Shop tab. The floating
 * button starts a ZXing SCAN intent, and a cancelled result changes nothing. An OK result loads
 * the search URL with the scanned value in the Home tab's WebView and selects that tab. Results
 * are fed back with receiveResult on the same intent the activity started.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.webview2.WebSection;

import com.gpshopper.pcrichard.R;
import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The Shop tab's scan button starts the scanner; its result opens the configured URL with the scanned value in the tab that owns it. */
public class BarcodeScanTest extends AppTest {

    @Test
    public void aScannedValueOpensTheCallbackUrlInTheTab() throws Exception {
        MainActivity activity = start();
        // Tab 1 is the Shop section. Idling the looper lets it build its views before they are
        // searched.
        activity.controller.selectTab(1);
        ShadowLooper.idleMainLooper();
        WebSection shop = (WebSection) activity.getNavigationItems().get(1);

        // The config puts the floating scan button in the bottom right corner.
        ViewGroup corner = shop.getRoot().findViewById(R.id.feature_container_bottom_right);
        View scanButton = corner.getChildAt(0);
        // Clearing earlier starts makes the next started activity the one the click launches.
        shadowOf(activity).clearNextStartedActivities();
        scanButton.performClick();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());

        // A cancelled scan opens nothing; the scan is still awaited.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_CANCELED, new Intent());
        WebSection home = (WebSection) activity.getNavigationItems().get(0);
        // After the cancel, Home still shows its start page.
        assertEquals("https://www.pcrichard.example/", shadowOf(home.webView).getLastLoadedUrl());

        // The scanner answers as ZXing's capture activity does.
        Intent result = new Intent().putExtra("SCAN_RESULT", "0 12345").putExtra("SCAN_RESULT_FORMAT", "UPC_A");
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
        // The search page belongs to the Home tab, which opens it.
        assertEquals("https://www.pcrichard.example/search?q=0%2012345", shadowOf(home.webView).getLastLoadedUrl());
        assertEquals(0, activity.controller.selectedTab);
    }
}
