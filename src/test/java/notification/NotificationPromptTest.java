/*
 * Checks the notification-permission flow that runs when MainActivity starts, reading and
 * presetting its counters in the notification_permission shared preferences. A test can preset
 * sessions_count before start() to count as earlier sessions. Each start then increments the count
 * and decides whether to request POST_NOTIFICATIONS and show the rationale dialog; the tests read
 * both back from Robolectric's ShadowActivity and ShadowAlertDialog.
 */
package notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;

import com.gpshopper.pcrichard.R;
import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** API 33+: the app asks for the notification permission on the first session and then every third. */
public class NotificationPromptTest extends AppTest {

    /**
     * Private preferences file holding sessions_count and should_ignore_rationale, which the app
     * reads on start.
     */
    private static SharedPreferences counters() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("notification_permission", Context.MODE_PRIVATE);
    }

    @Test
    public void theFirstSessionAsksAndADenialIsKept() throws Exception {
        MainActivity activity = start();

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The request carries the app's request code and only POST_NOTIFICATIONS; the answer below
        // must use the same code.
        assertEquals(5132116, asked.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, asked.requestedPermissions);
        // A fresh start counts itself, so sessions_count goes from the default 0 to 1.
        assertEquals(1, counters().getInt("sessions_count", 0));

        // -1 is PackageManager.PERMISSION_DENIED; the denial is stored as should_ignore_rationale.
        activity.onRequestPermissionsResult(5132116, asked.requestedPermissions, new int[] {-1});
        assertTrue(counters().getBoolean("should_ignore_rationale", false));
    }

    @Test
    public void theSecondSessionDoesNotAsk() throws Exception {
        // commit() writes synchronously, so the start reads a count of 1 as one earlier session.
        counters().edit().putInt("sessions_count", 1).commit();

        MainActivity activity = start();

        assertNull(shadowOf(activity).getLastRequestedPermission());
        // The start is counted even without a request, taking the count from 1 to 2.
        assertEquals(2, counters().getInt("sessions_count", 0));
    }

    @Test
    public void thePromptedStartShowsTheRationaleWithItsTitleAndMessage() throws Exception {
        MainActivity activity = start();

        // On a fresh start the rationale is the latest alert dialog and is already showing.
        ShadowAlertDialog rationale = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(activity.getString(R.string.notification_rationale_title), String.valueOf(rationale.getTitle()));
        assertEquals(activity.getString(R.string.notification_rationale_message), String.valueOf(rationale.getMessage()));
    }
}
