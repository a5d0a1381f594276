/*
 * Sends the Home section's controller to a URL on another host, then waits for the confirm dialog
 * and taps its negative button. It checks that the dialog closes, that no activity starts and that
 * Home's WebView still has the start page as its last loaded URL.
 */
package app.webview2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Asked whether to leave the app for another site, the user stays: nothing opens. */
public class LeaveAppDialogTest extends AppTest {

    @Test
    public void stayingInTheAppOpensNothing() throws Exception {
        MainActivity activity = start();
        WebSection home = (WebSection) activity.getNavigationItems().get(0);
        // Drops intents queued during start-up so the null check at the end sees only what the
        // dialog's answer started.
        shadowOf(activity).clearNextStartedActivities();

        home.controller.openUrl("https://localhost/help");
        // Runs posted main-thread work so the dialog is showing before it is fetched.
        ShadowLooper.idleMainLooper();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(ask.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("https://www.pcrichard.example/", shadowOf(home.webView).getLastLoadedUrl());
    }
}
