/*
 * Robolectric tests that run the SDK against a local HTTP server and check what reaches it.
 * start() points the SDK at that server over http in test mode. The await helpers poll the server
 * while advancing the main looper, because the SDK posts delayed work. Each test gets a fresh
 * server.
 */
package ai.meldavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import org.robolectric.RuntimeEnvironment;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import ai.meldavex.util.NetworkStateMonitor;
import standin.GrowBackendStandIn;

/** The SDK's public API against the backend stand-in: start, events, launch, throttling, reset. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GrowTest {
    /**
     * The API key also serves as the HMAC key that the first test recomputes the signature with.
     */
    private static final String API_KEY = "test-api-key";
    private static final long WAIT = 15_000;

    private GrowBackendStandIn server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new GrowBackendStandIn();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * The SDK is stopped before the server closes, so the next test starts with neither running.
     */
    @After
    public void tearDown() {
        Grow.Companion.shutdown();
        server.close();
    }

    private void start() {
        Grow.start(context, new Grow.ConfigurationBuilder(API_KEY)
                .setConfigurationDomain(server.domain())
                .setUrlProtocol("http")
                .setIsTestModeEnabled(true)
                .build());
    }

    // Every event the server got on /api/events, in order.
    private List<JSONObject> receivedEvents() throws Exception {
        // Every request is reread on each call, so earlier events are returned again. Events keep
        // request order, then batch order.
        List<JSONObject> events = new ArrayList<>();
        for (GrowBackendStandIn.Received request : server.received("/api/events")) {
            JSONArray batch = new JSONObject(request.body).getJSONArray("events");
            for (int i = 0; i < batch.length(); i++) {
                events.add(batch.getJSONObject(i));
            }
        }
        return events;
    }

    // The SDK's handler threads post with delays on Robolectric's clock: let it run on.
    private static void runFor(long millis) throws InterruptedException {
        // Each 100 ms step idles the main looper by 100 ms and sleeps 20 ms of real time so
        // background threads can post. runFor(3_000) is 30 steps, with about 600 ms of sleep in
        // all.
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private List<GrowBackendStandIn.Received> await(String path, int count) throws Exception {
        long end = System.currentTimeMillis() + WAIT;
        // Returns whatever arrived even when the count is not reached in time, so callers assert
        // the size.
        while (server.received(path).size() < count && System.currentTimeMillis() < end) {
            runFor(100);
        }
        return server.received(path);
    }

    private JSONObject awaitEvent(String name) throws Exception {
        long end = System.currentTimeMillis() + WAIT;
        // The first event with that name is returned; on timeout, the error lists every event
        // received.
        while (System.currentTimeMillis() < end) {
            for (JSONObject event : receivedEvents()) {
                if (event.getString("name").equals(name)) {
                    return event;
                }
            }
            runFor(100);
        }
        throw new AssertionError("event " + name + " not received; got " + receivedEvents());
    }

    @Test
    public void startPostsASignedConfigurationRequest() throws Exception {
        start();

        List<GrowBackendStandIn.Received> requests = await("/api/configuration", 1);
        assertEquals(1, requests.size());
        assertEquals("POST", requests.get(0).method);
        // FA <userId>,<deviceId>,<apiKey>,<sdkVersion>,<appVersion>,<timestamp>,<hmac>
        String[] fields = requests.get(0).authorization.substring("FA ".length()).split(",");
        // There are seven fields only if none of them contains a comma, since the header is split
        // on commas.
        assertEquals(7, fields.length);
        assertTrue(fields[0].startsWith("APP_"));
        assertEquals(Grow.Device.getDeviceId(), fields[1]);
        assertEquals(API_KEY, fields[2]);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(API_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // The signed text is everything between "FA " and the last comma, which is the first six
        // fields. Each HMAC byte becomes two lowercase hex digits, so the 32-byte SHA-256 MAC
        // gives 64 characters.
        String signed = requests.get(0).authorization.substring("FA ".length(), requests.get(0).authorization.lastIndexOf(','));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(signed.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        assertEquals(hex.toString(), fields[6]);
        // The domain from the answer serves the events: the first install is reported there.
        awaitEvent("Installed");
    }

    @Test
    public void customEventsArriveWithTheirParametersAndABadNameIsNotSent() throws Exception {
        start();

        Grow.Events.Custom.create("add_to_cart").put("sku", "A1").send();
        Grow.Events.Custom.create("checkout_step").put("step", "2").send();
        // The third name holds a space, and the loop below checks that no sent name contains one.
        Grow.Events.Custom.create("add to cart").send();

        assertEquals("A1", awaitEvent("add_to_cart").getJSONObject("parameters").getString("sku"));
        assertEquals("2", awaitEvent("checkout_step").getJSONObject("parameters").getString("step"));
        for (JSONObject event : receivedEvents()) {
            assertFalse(event.toString(), event.getString("name").contains(" "));
        }
    }

    @Test
    public void launchEventIsSentWhenTheAppComesToTheForeground() throws Exception {
        start();

        // setup() takes the activity through create, start and resume, which the SDK's lifecycle
        // tracking sees as the app coming to the foreground.
        Robolectric.buildActivity(Activity.class).setup();

        awaitEvent("Launched");
        awaitEvent("Foregrounded");
    }

    // After an answer with this status the next event is held back; the SDK stores when it may
    // send again, checked here as the time it blocks for.
    private void assertAnswerBlocksRequestsFor(int status, long millis) throws Exception {
        // From here on, /api/events answers with the given status.
        server.answerWithStatus("/api/events", status);
        start();
        Grow.Events.Custom.create("first").send();
        await("/api/events", 1);
        // This time is taken after the first answer, so allowedFrom must be at least about millis
        // after it.
        long before = System.currentTimeMillis();

        Grow.Events.Custom.create("second").send();
        runFor(3_000);

        long after = System.currentTimeMillis();
        // Still one request after 3 s of looper time means the second event was held back.
        assertEquals(1, server.received("/api/events").size());
        SharedPreferences preferences = context.getSharedPreferences("GrowPreferences", Context.MODE_PRIVATE);
        long allowedFrom = preferences.getLong("requestAllowedFrom", 0);
        // The lower bound allows 60 s of slack. For 429, allowedFrom must lie above before +
        // 86,340,000 and at most at after + 86,400,000; a missing key reads as 0 and fails.
        assertTrue(allowedFrom > before + millis - 60_000 && allowedFrom <= after + millis);
    }

    @Test
    public void tooManyRequestsBlocksRequestsForADay() throws Exception {
        assertAnswerBlocksRequestsFor(429, 24L * 3600 * 1000);
    }

    @Test
    public void unauthorizedBlocksRequestsForAYear() throws Exception {
        // The 365L keeps the product in long: 31,536,000,000 ms is beyond int's range.
        assertAnswerBlocksRequestsFor(401, 365L * 24 * 3600 * 1000);
    }

    @Test
    public void resetClearsTheSdkPreferences() throws Exception {
        start();
        awaitEvent("Installed");
        SharedPreferences preferences = context.getSharedPreferences("GrowPreferences", Context.MODE_PRIVATE);
        assertTrue(preferences.contains("deviceId"));
        assertTrue(preferences.contains("domain"));

        Grow.Companion.reset();

        assertTrue(preferences.getAll().toString(), preferences.getAll().isEmpty());
    }

    @Test
    public void aCrashIsReportedOnTheNextStart() throws Exception {
        start();
        await("/api/configuration", 1);
        // The handler is read after start, so it is whatever start left as the default. The test
        // calls it directly, so nothing is really thrown on the test thread.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(null);

        // CrashHandler chains to the handler it found, none here, so the "crash" ends with it.
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        // Shutting down and starting again acts as the next app launch, where Crashed must arrive
        // along with Launched.
        Grow.Companion.shutdown();
        start();
        Robolectric.buildActivity(Activity.class).setup();

        awaitEvent("Crashed");
        awaitEvent("Launched");
    }

    @Test
    public void afterShutdownEventsAreDroppedUntilTheNextStart() throws Exception {
        start();
        awaitEvent("Installed");
        Grow.Companion.shutdown();

        // This event is sent between shutdown and start, so it must never reach the server.
        Grow.Events.Custom.create("while_stopped").send();
        start();
        Grow.Events.Custom.create("after_restart").send();

        // Waiting for after_restart first proves that sending works again before the absence of
        // while_stopped is checked.
        awaitEvent("after_restart");
        for (JSONObject event : receivedEvents()) {
            assertFalse(event.getString("name").equals("while_stopped"));
        }
    }

    @Test
    public void queuedEventsAreSentWhenTheNetworkComesBack() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivity.getActiveNetwork();
        // The real capabilities are kept so they can be put back; setting them to null makes the
        // active network look disconnected.
        NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(network);
        shadowOf(connectivity).setNetworkCapabilities(network, null);
        start();
        Grow.Events.Custom.create("offline_event").send();
        runFor(3_000);
        // After 3 s of looper time nothing has been sent, because the event is waiting for the
        // network.
        assertTrue(server.received("/api/events").isEmpty());

        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        // After restoring the capabilities, the test calls onAvailable on each registered callback
        // itself.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }

        awaitEvent("offline_event");
    }

    @Test
    public void aPollWhileTheNetworkComesBackLeavesTheChangeToTheListeners() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(network);
        shadowOf(connectivity).setNetworkCapabilities(network, null);
        // The monitor is built directly with a null second argument, and the listener records each
        // state it reports.
        NetworkStateMonitor monitor = new NetworkStateMonitor(context, null);
        List<Boolean> heard = new ArrayList<>();
        monitor.addListener(heard::add);

        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        monitor.onAvailable(network);
        // A request checks the network before the debounced check runs.
        assertTrue(monitor.isConnected());
        // Five seconds of looper time let the debounced check run. heard must hold a single true,
        // so the isConnected poll neither hid the change nor made it heard twice.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(List.of(true), heard);
    }

    @Test
    public void aConfigurationAnswerThatIsNoJsonIsAskedForAgain() throws Exception {
        // Configuration requests are now answered with status 200 and no configuration JSON.
        server.answerWithStatus("/api/configuration", 200);
        start();
        await("/api/configuration", 1);
        Grow.Events.Custom.create("later").send();
        // Sending an event brings a second configuration request; at least two are expected, since
        // more may follow.
        assertTrue(await("/api/configuration", 2).size() >= 2);
    }

    @Test
    public void eventsBlacklistedByTheConfigurationAreNotSent() throws Exception {
        // The configuration answer gains a blacklist whose events list names secret_event.
        server.putConfigurationField("blacklist", "{\"events\":[\"secret_event\"]}");
        start();
        // Waiting for Installed makes sure the configuration, blacklist included, is in place
        // before the events are sent.
        awaitEvent("Installed");

        Grow.Events.Custom.create("secret_event").send();
        Grow.Events.Custom.create("open_event").send();

        // open_event arrives first, proving that sending works, before the absence of secret_event
        // is checked.
        awaitEvent("open_event");
        for (JSONObject event : receivedEvents()) {
            assertFalse(event.getString("name").equals("secret_event"));
        }
    }
}
