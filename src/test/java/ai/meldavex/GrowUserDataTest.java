/*
 * Starts the SDK against a local test server before each test, drives its public user-data calls,
 * then polls the JSON bodies the server recorded until an expected item shows up. runFor advances
 * Robolectric's main looper in 100 ms slices while also sleeping in real time, so both
 * looper-posted work and background threads make progress. receivedItems flattens the recorded
 * bodies into items, and awaitItem rescans them until one matches or WAIT of wall-clock time runs
 * out. Each test gets a fresh server and SDK and ends with shutdown and close, so nothing it
 * queued carries into the next test.
 */
package ai.meldavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import standin.GrowBackendStandIn;

/** User attributes, device info, privacy requests and the location event against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GrowUserDataTest {
    // Attributes go out every 10 s, device info every 5 s.
    private static final long WAIT = 30_000;

    private GrowBackendStandIn server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // The server is created first because its domain is passed to the SDK configuration just
        // below.
        server = new GrowBackendStandIn();
        context = RuntimeEnvironment.getApplication();
        Grow.start(context, new Grow.ConfigurationBuilder("test-api-key")
                .setConfigurationDomain(server.domain())
                .setUrlProtocol("http")
                .setIsTestModeEnabled(true)
                .build());
    }

    @After
    public void tearDown() {
        // The SDK is shut down before the server closes, and before the next setUp starts a new
        // one.
        Grow.Companion.shutdown();
        server.close();
    }

    /**
     * Runs millis/100 slices, rounded up: runFor(200) idles the looper twice for 100 ms each and
     * sleeps about 40 ms of real time; millis of 0 or less does nothing.
     */
    private static void runFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    // Every object of the named array in the bodies the server got on path, in order.
    private List<JSONObject> receivedItems(String path, String array) throws Exception {
        List<JSONObject> items = new ArrayList<>();
        for (GrowBackendStandIn.Received request : server.received(path)) {
            JSONObject body = new JSONObject(request.body);
            // A null array name means the whole body is one item, which fits /api/deviceInfo whose
            // body is a single object.
            if (array == null) {
                items.add(body);
                continue;
            }
            // getJSONArray throws if a body lacks the array, so a malformed batch fails the test
            // instead of being skipped.
            JSONArray batch = body.getJSONArray(array);
            for (int i = 0; i < batch.length(); i++) {
                items.add(batch.getJSONObject(i));
            }
        }
        return items;
    }

    /**
     * Matches with value.equals(item.opt(key)), so the Java type must match what org.json parsed:
     * Integer 1 matches a JSON 1, while the String "1" would not. Returns the first match in
     * arrival order, re-parsing every body on each pass.
     */
    private JSONObject awaitItem(String path, String array, String key, Object value) throws Exception {
        // The deadline is wall-clock time, while each pass advances the looper by only 200 ms.
        long end = System.currentTimeMillis() + WAIT;
        while (System.currentTimeMillis() < end) {
            for (JSONObject item : receivedItems(path, array)) {
                if (value.equals(item.opt(key))) {
                    return item;
                }
            }
            runFor(200);
        }
        // On timeout the message lists every item received on the path, to show what did arrive
        // instead.
        throw new AssertionError(key + "=" + value + " not received on " + path + "; got " + receivedItems(path, array));
    }

    /**
     * Duplicates are kept, so counting a key here shows how many times it was sent.
     */
    private List<String> sentAttributeKeys() throws Exception {
        List<String> keys = new ArrayList<>();
        for (JSONObject attribute : receivedItems("/api/attributes", "attributes")) {
            keys.add(attribute.getString("key"));
        }
        return keys;
    }

    @Test
    public void attributesOfDifferentTypesReachTheServerWithTheUserId() throws Exception {
        // The user id is set before the attributes, so they are sent with it.
        Grow.Device.setUserId("user-1");
        Grow.Attributes.setString("City", "Berlin");
        Grow.Attributes.setNumber("age", 42);

        // The key was set as "City" but is awaited as "city", so keys must reach the server
        // lowercased.
        JSONObject city = awaitItem("/api/attributes", "attributes", "key", "city");
        JSONObject age = awaitItem("/api/attributes", "attributes", "key", "age");
        assertEquals("Berlin", city.getString("value"));
        // The type arrives as a number: 1 for the string attribute here and 2 for the number
        // below, whose value arrives as the string "42".
        assertEquals(1, city.getInt("type"));
        assertEquals("user-1", city.getString("userId"));
        assertEquals("42", age.getString("value"));
        assertEquals(2, age.getInt("type"));
        assertEquals("user-1", age.getString("userId"));
    }

    @Test
    public void anAttributeWithoutUserIdOrWithAnInvalidKeyIsNotSent() throws Exception {
        // Set before any user id exists; the assertions below require that it is never sent.
        Grow.Attributes.setString("early", "x");
        Grow.Device.setUserId("user-2");
        // A key containing a space is set next to a valid underscore key with the same value.
        Grow.Attributes.setBoolean("has card", true);
        Grow.Attributes.setBoolean("has_card", true);

        // has_card was set last, so once it has arrived, the absence of the two earlier keys can
        // be checked.
        awaitItem("/api/attributes", "attributes", "key", "has_card");
        List<String> keys = sentAttributeKeys();
        assertFalse(keys.toString(), keys.contains("early"));
        assertFalse(keys.toString(), keys.contains("has card"));
    }

    @Test
    public void anUnchangedAttributeIsSentOnce() throws Exception {
        Grow.Device.setUserId("user-3");
        Grow.Attributes.setString("plan", "gold");
        // The same key and value are set twice in a row.
        Grow.Attributes.setString("plan", "gold");
        // The marker is written after both plan writes; its arrival is the point at which the plan
        // count is taken.
        Grow.Attributes.setString("marker", "m");

        awaitItem("/api/attributes", "attributes", "key", "marker");
        int plans = 0;
        for (String key : sentAttributeKeys()) {
            plans += key.equals("plan") ? 1 : 0;
        }
        assertEquals(1, plans);
    }

    @Test
    public void userIdAndAnalyticsChangesReachDeviceInfo() throws Exception {
        Grow.Device.setUserId("user-4");
        // Device info is a single object per request, hence the null array name.
        JSONObject withUser = awaitItem("/api/deviceInfo", null, "userId", "user-4");
        // analyticsEnabled is sent as the number 1, and below as 0, rather than as a JSON boolean.
        assertEquals(1, withUser.getInt("analyticsEnabled"));
        assertEquals("user-4", Grow.Device.getUserId());

        Grow.Device.setAnalyticsEnabled(false);

        JSONObject disabled = awaitItem("/api/deviceInfo", null, "analyticsEnabled", 0);
        // With analytics off the user id is not reported.
        assertFalse(disabled.has("userId"));
        assertFalse(Grow.Device.getAnalyticsEnabled());
    }

    @Test
    public void aPrivacyRequestIsSentEvenWithAnalyticsDisabled() throws Exception {
        Grow.Device.setAnalyticsEnabled(false);
        // Analytics is turned off first, so the "Erase" event awaited below must go out regardless
        // of that setting.
        Grow.Privacy.requestToEraseData();

        awaitItem("/api/events", "events", "name", "Erase");
    }

    @Test
    public void allowingTrackingReachesDeviceInfo() throws Exception {
        Grow.Privacy.setTrackingAllowed(true);

        // Awaited as the Integer 1, so trackingAllowed must be sent as a JSON number.
        awaitItem("/api/deviceInfo", null, "trackingAllowed", 1);
    }

    @Test
    public void aLocationEventIsSent() throws Exception {
        Location location = new Location("gps");
        location.setLatitude(52.5);
        location.setLongitude(13.4);
        location.setTime(System.currentTimeMillis());

        Grow.Events.Location.send(location);

        JSONObject event = awaitItem("/api/events", "events", "name", "Location");
        // The coordinates are compared within 1e-9, so they must reach the server unrounded.
        assertEquals(52.5, event.getJSONObject("parameters").getDouble("lat"), 1e-9);
        assertEquals(13.4, event.getJSONObject("parameters").getDouble("lon"), 1e-9);
    }
}
