/*
 * Starts the SDK against a local test server, opens the QA registration and debug activities
 * through intents, and checks both the requests the server records and the text the screens show.
 * await polls the server for a path and returns as soon as any request is recorded, or whatever it
 * has after WAIT of real time, which may be empty. Screen text that changes after a server reply
 * is polled the same way, with runFor advancing the main looper between checks. Each test starts a
 * fresh server and SDK and shuts both down afterwards.
 */
package ai.meldavex.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.meldavex.Grow;
import ai.meldavex.grow.R;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import standin.GrowBackendStandIn;

/** The SDK's QA device registration screen and debug screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QaAndDebugActivityTest {
    private static final String API_KEY = "test-api-key";
    /**
     * A wall-clock limit for each polling loop in this class.
     */
    private static final long WAIT = 15_000;

    private GrowBackendStandIn server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new GrowBackendStandIn();
        context = RuntimeEnvironment.getApplication();
        Grow.start(context, new Grow.ConfigurationBuilder(API_KEY)
                .setConfigurationDomain(server.domain())
                .setUrlProtocol("http")
                .setIsTestModeEnabled(true)
                .build());
    }

    @After
    public void tearDown() {
        Grow.Companion.shutdown();
        server.close();
    }

    /**
     * Each 100 ms slice advances the looper and sleeps 20 ms of real time, so runFor(2_000) costs
     * about 400 ms of real time.
     */
    private static void runFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /**
     * Returns on the first recorded request, so callers check the count themselves; after a
     * timeout the returned list may be empty.
     */
    private List<GrowBackendStandIn.Received> await(String path) throws Exception {
        long end = System.currentTimeMillis() + WAIT;
        while (server.received(path).isEmpty() && System.currentTimeMillis() < end) {
            runFor(100);
        }
        return server.received(path);
    }

    /**
     * setup() runs the activity through create, start and resume, so it has already handled the
     * link when it is returned.
     */
    private QaDeviceActivity openQaLink(String query) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("grow://qa?" + query));
        return Robolectric.buildActivity(QaDeviceActivity.class, link).setup().get();
    }

    @Test
    public void aQaLinkRegistersTheDeviceAndLaterRequestsCarryTheQaHeader() throws Exception {
        // The name is URL-encoded; the registration body must carry it decoded, with a real space.
        QaDeviceActivity activity = openQaLink("token=abc123&name=Tester%20phone");

        List<GrowBackendStandIn.Received> registrations = await("/api/registerQaDevice");
        // Exactly one registration must be sent for one link.
        assertEquals(1, registrations.size());
        JSONObject body = new JSONObject(registrations.get(0).body);
        assertEquals("Tester phone", body.getString("name"));
        assertEquals("abc123", body.getString("token"));
        TextView message = activity.findViewById(R.id.text_message);
        // The message changes only after the registration reply is handled, so it is polled.
        long end = System.currentTimeMillis() + WAIT;
        while (!message.getText().toString().contains("successfully") && System.currentTimeMillis() < end) {
            runFor(100);
        }
        assertEquals("You have successfully registered your device!", message.getText().toString());

        // This event is sent only after registration has succeeded, so its request must carry the
        // QA marker.
        Grow.Events.Custom.create("after_registration").send();

        end = System.currentTimeMillis() + WAIT;
        while (System.currentTimeMillis() < end) {
            for (GrowBackendStandIn.Received request : server.received("/api/events")) {
                if (request.body.contains("after_registration")) {
                    // The qaDevice field of the recorded request must be "1".
                    assertEquals("1", request.qaDevice);
                    return;
                }
            }
            runFor(100);
        }
        throw new AssertionError("after_registration not received");
    }

    @Test
    public void aQaLinkWithoutANameShowsTheManualRegistrationMessageAndSendsNothing() throws Exception {
        QaDeviceActivity activity = openQaLink("token=abc123");
        // Two seconds of looper time give any request the screen might send time to arrive; the
        // empty check below relies on that wait.
        runFor(2_000);

        TextView message = activity.findViewById(R.id.text_message);
        assertTrue(message.getText().toString().startsWith("Your device could not be registered"));
        assertTrue(server.received("/api/registerQaDevice").isEmpty());
    }

    @Test
    public void theDebugLinkOpensTheDebugScreenThatShowsTheSdkStateAndCopiesTheDeviceId() throws Exception {
        // Waits until the SDK has asked for its configuration before its state is read from the
        // debug screen.
        await("/api/configuration");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("grow-debug://"));
        // Resolving the link through the package manager checks that the grow-debug scheme routes
        // to DebugActivity.
        assertEquals(DebugActivity.class.getName(), context.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, link).setup().get();

        String deviceId = Grow.Device.getDeviceId();
        // A non-empty device id keeps the screen and clipboard comparisons below from passing on
        // two empty strings.
        assertTrue(!deviceId.isEmpty());
        assertEquals(deviceId, ((TextView) activity.findViewById(R.id.text_device_id_value)).getText().toString());
        assertEquals(API_KEY, ((TextView) activity.findViewById(R.id.text_api_key_value)).getText().toString());

        // Clicking the copy button must put the same device id into the first item of the primary
        // clip.
        activity.findViewById(R.id.button_copy_device_id_to_clipboard).performClick();

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(deviceId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
