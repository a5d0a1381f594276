/*
 * Tests the update check that runs at start against a local config server. The server answers
 * validate.json with a minimum version and a mandatory flag, and the launched activity is polled
 * until the update button appears. The tests skip an optional update, and follow a mandatory one
 * to the store. They also check that the request left the main thread and which user agent it
 * sent.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.webview2.WebSection;

import com.gpshopper.pcrichard.R;
import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import standin.ConfigStorageServer;

/** At start the update check may ask for a newer version: an optional one can be skipped, a mandatory one can't. */
public class UpdateScreenTest extends AppTest {
    /**
     * The path the update check requests; the server answers with whatever put stored there.
     */
    private static final String VALIDATE = "/prod-apps/android/com.gpshopper.pcrichard/validate.json";

    private static View updateScreen(ConfigStorageServer updates, boolean mandatory) throws Exception {
        // The response asks for version 9.9.9 with the given mandatory flag, and cta_url is the
        // store link the button opens.
        updates.put(VALIDATE, ("{\"update\":{\"min_app_version\":\"9.9.9\",\"mandatory\":" + mandatory
                + ",\"cta_url\":\"https://store.localhost/app\"}}").getBytes(StandardCharsets.UTF_8));
        MainActivity activity = launch(updates);
        // The answer comes back on another thread, so the loop sleeps 10 ms and drains the main
        // looper up to 500 times, about five seconds, until the button exists; it returns null if
        // the button never appears.
        for (int i = 0; i < 500 && activity.findViewById(R.id.update_button) == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return activity.findViewById(R.id.update_button);
    }

    @Test
    public void anOptionalUpdateCanBeSkippedAndTheTabsFollow() throws Exception {
        try (ConfigStorageServer updates = new ConfigStorageServer()) {
            View update = updateScreen(updates, false);
            MainActivity activity = (MainActivity) update.getContext();
            // Skipping removes the update screen, and the five tabs are then shown.
            activity.findViewById(R.id.skip_update_button).performClick();
            ShadowLooper.idleMainLooper();
            assertNull(activity.findViewById(R.id.update_button));
            assertEquals(5, showTabs(activity).getNavigationItems().size());
        }
    }

    @Test
    public void theUpdateRequestRunsOffTheMainThreadAndItsScreenStillShows() throws Exception {
        try (ConfigStorageServer updates = new ConfigStorageServer()) {
            // While the stand-in answers, the update check's code waits on the request's thread.
            Thread[] requester = new Thread[1];
            // onRequest runs while the server handles a request, so any thread with
            // AppUpdateChecker on its stack at that moment is the one waiting on the answer.
            updates.onRequest = () -> Thread.getAllStackTraces().forEach((thread, stack) -> {
                if (java.util.Arrays.stream(stack).anyMatch(f -> f.getClassName().startsWith("app.core.AppUpdateChecker"))) {
                    requester[0] = thread;
                }
            });
            assertNotNull(updateScreen(updates, false));
            assertNotNull(requester[0]);
            // The waiting thread is not the main looper's thread.
            assertNotEquals(android.os.Looper.getMainLooper().getThread(), requester[0]);
        }
    }

    @Test
    public void aMandatoryUpdateOnlyLeadsToTheStore() throws Exception {
        try (ConfigStorageServer updates = new ConfigStorageServer()) {
            View update = updateScreen(updates, true);
            MainActivity activity = (MainActivity) update.getContext();
            // Without a visible skip button, the store link is the only way on.
            assertFalse(activity.findViewById(R.id.skip_update_button).getVisibility() == View.VISIBLE);

            update.performClick();
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://store.localhost/app", store.getDataString());
            // Opening the store finishes the activity, and no tabs were ever built.
            assertTrue(activity.isFinishing());
            assertTrue(activity.getNavigationItems().isEmpty());
        }
    }

    @Test
    public void theUpdateCheckSendsTheAgentOfTheAppsPages() throws Exception {
        try (ConfigStorageServer updates = new ConfigStorageServer()) {
            WebSection home = (WebSection) showTabs(launch(updates)).getNavigationItems().get(0);
            // A page's agent is the app's with its section's suffix.
            String agent = home.webView.getSettings().getUserAgentString().replace(" PCRichardApp", "");
            // The server records each request as path and user agent joined by a space, and the
            // update check is the first request.
            assertEquals(VALIDATE + " " + agent, updates.requests.get(0));
        }
    }
}
