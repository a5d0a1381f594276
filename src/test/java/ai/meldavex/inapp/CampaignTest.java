/*
 * Serves in-app campaigns and their zipped pages from a local test server, starts the SDK in the
 * foreground and checks what follows: pages unpacked into the external cache, InAppActivity
 * started, page calls turned into campaign events, and delayed triggers turned into AlarmManager
 * alarms that Receiver handles. putCampaign registers a campaign and its archive before the SDK
 * starts, and startInForeground then starts the SDK with a resumed activity. The await helpers
 * poll started intents, the cache file, alarms or recorded bodies while runFor advances the main
 * looper. Tests with triggers first wait for inapp_cache.grow, since the triggers read campaigns
 * from it.
 */
package ai.meldavex.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.meldavex.Grow;
import ai.meldavex.Receiver;
import ai.meldavex.device.RequestNotificationAuthorizationActivity;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import standin.GrowBackendStandIn;

/** Campaigns from the backend stand-in: in-app display, page interfaces, local triggers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CampaignTest {
    private static final long WAIT = 15_000;
    /**
     * The unpacked index.html must match these bytes exactly.
     */
    private static final String PAGE = "<html><body>offer</body></html>";

    private GrowBackendStandIn server;
    private Application context;

    @Before
    public void setUp() throws Exception {
        // The SDK is not started here, so each test can register its campaigns before the first
        // fetch.
        server = new GrowBackendStandIn();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        Grow.Companion.shutdown();
        server.close();
    }

    private void startInForeground() {
        Grow.start(context, new Grow.ConfigurationBuilder("test-api-key")
                .setConfigurationDomain(server.domain())
                .setUrlProtocol("http")
                .setIsTestModeEnabled(true)
                .build());
        // setup() creates, starts and resumes a plain activity, so the app has a resumed activity
        // while the SDK runs.
        Robolectric.buildActivity(Activity.class).setup();
    }

    // An in-app campaign running now, with its page zip in the stand-in; trigger may be null; more
    // (empty) entries may follow the page.
    private void putCampaign(String id, String trigger, String... moreEntries) throws Exception {
        // Starts one hour before now and ends one hour after, so the campaign is active for the
        // whole test.
        long now = System.currentTimeMillis();
        // The JSON is built by concatenation with the id inserted unescaped, so ids must not
        // contain quotes.
        server.addCampaign("{\"start\":" + (now - 3_600_000) + ",\"end\":" + (now + 3_600_000)
                + ",\"id\":\"" + id + "\",\"type\":1,\"contents\":{}"
                + (trigger != null ? ",\"trigger\":" + trigger : "") + "}");
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // index.html is always the first entry; extra entries are empty and come after it, which
        // the refused-archive test relies on.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("index.html"));
            out.write(PAGE.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
            for (String name : moreEntries) {
                out.putNextEntry(new ZipEntry(name));
                out.closeEntry();
            }
        }
        server.putCampaignAssets(id, zip.toByteArray());
    }

    // The SDK's handler threads post with delays on Robolectric's clock: let it run on.
    private static void runFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private Intent awaitInAppActivity() throws Exception {
        long end = System.currentTimeMillis() + WAIT;
        while (System.currentTimeMillis() < end) {
            // getNextStartedActivity removes each intent it returns, so other activities started
            // while waiting are dropped.
            Intent intent = shadowOf(context).getNextStartedActivity();
            if (intent != null && InAppActivity.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
            runFor(100);
        }
        throw new AssertionError("InAppActivity not started");
    }

    // Campaigns fetched and cached: the local triggers read them from the cache.
    private void awaitCampaignsCached() throws Exception {
        long end = System.currentTimeMillis() + WAIT;
        // Polls for the cache file, then runs another half second of looper time before the
        // triggers are used.
        while (!context.getFileStreamPath("inapp_cache.grow").exists() && System.currentTimeMillis() < end) {
            runFor(100);
        }
        runFor(500);
        // Fails here if the cache file never appeared within WAIT.
        assertTrue(context.getFileStreamPath("inapp_cache.grow").exists());
    }

    /**
     * Depth-first search that returns the first WebView in the view tree, or null if there is
     * none.
     */
    private static android.webkit.WebView findWebView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private android.webkit.WebView showInApp(Intent intent) {
        ActivityController<InAppActivity> controller = Robolectric.buildActivity(InAppActivity.class, intent).setup();
        // Idling the main looper lets work posted during setup, such as the page load, run before
        // the WebView is inspected.
        ShadowLooper.idleMainLooper();
        return findWebView(controller.get().getWindow().getDecorView());
    }

    // The ids of the actions in every campaign event the stand-in got.
    private List<String> receivedActions() throws Exception {
        // Produces entries such as "promo:buy" from each event whose parameters have an actionId;
        // events without one are skipped.
        List<String> actions = new ArrayList<>();
        for (GrowBackendStandIn.Received request : server.received("/api/campaignEvents")) {
            JSONArray events = new JSONObject(request.body).getJSONArray("events");
            for (int i = 0; i < events.length(); i++) {
                JSONObject parameters = events.getJSONObject(i).optJSONObject("parameters");
                if (parameters != null && parameters.has("actionId")) {
                    actions.add(parameters.getString("id") + ":" + parameters.getString("actionId"));
                }
            }
        }
        return actions;
    }

    // Every campaign event request's body, one after another.
    private String campaignEventBodies() {
        // All bodies are joined with no separator, so only substring checks make sense on the
        // result.
        return server.received("/api/campaignEvents").stream().map(request -> request.body).collect(Collectors.joining());
    }

    // Waits until the campaign events sent name this one.
    private void awaitCampaignEvent(String name) throws Exception {
        // Matches the literal text "name":"X", so the bodies must have no space around the colon.
        String sent = "\"name\":\"" + name + "\"";
        long end = System.currentTimeMillis() + WAIT;
        while (!campaignEventBodies().contains(sent) && System.currentTimeMillis() < end) {
            runFor(200);
        }
        assertTrue(campaignEventBodies(), campaignEventBodies().contains(sent));
    }

    @Test
    public void campaignIsFetchedUnpackedAndShownOnItsIndexPage() throws Exception {
        putCampaign("summer", null);
        startInForeground();

        Intent intent = awaitInAppActivity();
        // Pages unpack to grow_inapps/<id>/index.html under the external cache directory.
        File index = new File(context.getExternalCacheDir(), "grow_inapps/summer/index.html");
        assertEquals(PAGE, new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8));
        android.webkit.WebView webView = showInApp(intent);
        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().startsWith("file:///"));
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("/grow_inapps/summer/index.html"));
    }

    @Test
    public void malformedCampaignIsSkippedAndTheOtherShown() throws Exception {
        // Truncated JSON that cannot be parsed, served before the valid campaign.
        server.addCampaign("{\"id\":\"broken\",\"type\":");
        putCampaign("winter", null);
        startInForeground();

        awaitInAppActivity();
        assertTrue(new File(context.getExternalCacheDir(), "grow_inapps/winter/index.html").exists());
        // The valid campaign's archive is requested exactly once even though the other campaign
        // failed.
        assertEquals(1, server.received("/api/campaign/winter").size());
    }

    @Test
    public void refusedArchiveLeavesNoPartialPageForTheNextSession() throws Exception {
        // The page unpacks first, then an entry leaving the campaign's folder makes Unzipper refuse the archive.
        putCampaign("half", null, "../outside.html");
        startInForeground();

        // Waiting for the Error event first means the unpacking has ended before the folder is
        // checked; none of it may remain, not even the index.html written before the refusal.
        awaitCampaignEvent("Error");
        assertFalse(new File(context.getExternalCacheDir(), "grow_inapps/half").exists());
    }

    @Test
    public void pageActionRatingAndCloseReachCampaignEvents() throws Exception {
        putCampaign("promo", null);
        startInForeground();
        android.webkit.WebView webView = showInApp(awaitInAppActivity());

        // Fetches the object the activity registered under the name "Campaign" and calls it
        // directly, as a page script would.
        GrowJavascriptInterface page = (GrowJavascriptInterface) shadowOf(webView).getJavascriptInterface("Campaign");
        page.sendAction(1, "buy");
        page.sendRating(2, 4);
        page.sendClose(3);

        long end = System.currentTimeMillis() + WAIT;
        // Waits until at least three actions have been recorded, since the calls may arrive in
        // separate requests.
        while (receivedActions().size() < 3 && System.currentTimeMillis() < end) {
            runFor(200);
        }
        List<String> actions = receivedActions();
        assertTrue(actions.toString(), actions.contains("promo:buy"));
        // A rating of 4 arrives as the actionId "rating4", and closing arrives as "close".
        assertTrue(actions.toString(), actions.contains("promo:rating4"));
        assertTrue(actions.toString(), actions.contains("promo:close"));
    }

    @Test
    public void pageNotificationRequestOpensTheAuthorizationScreen() throws Exception {
        putCampaign("promo", null);
        startInForeground();
        android.webkit.WebView webView = showInApp(awaitInAppActivity());

        ((DeviceJavascriptInterface) shadowOf(webView).getJavascriptInterface("Device")).requestNotificationAuthorization();

        // Read without waiting, so the authorization screen must be started during the call
        // itself; the InAppActivity intent was already taken off the queue.
        Intent request = shadowOf(context).getNextStartedActivity();
        assertEquals(RequestNotificationAuthorizationActivity.class.getName(), request.getComponent().getClassName());
    }

    @Test
    public void eventTriggeredCampaignIsShownAfterTheMatchingEventOnly() throws Exception {
        putCampaign("cart", "{\"conditions\":[{\"name\":\"add_to_cart\",\"type\":\"CustomEvent\"}]}");
        startInForeground();
        awaitCampaignsCached();

        // An event whose name does not match the condition must start nothing.
        Grow.Events.Custom.create("view_item").send();
        runFor(1_000);
        assertNull(shadowOf(context).getNextStartedActivity());
        // For a triggered campaign, the page archive is not requested until the trigger matches.
        assertTrue(server.received("/api/campaign/cart").isEmpty());

        Grow.Events.Custom.create("add_to_cart").send();
        awaitInAppActivity();
        // Exactly one archive request once the matching event arrives.
        assertEquals(1, server.received("/api/campaign/cart").size());
    }

    @Test
    public void delayedTriggerSchedulesTheAlarmThatReceiverHandles() throws Exception {
        // delay 60 means the alarm is due 60 000 ms after the event.
        putCampaign("later", "{\"conditions\":[{\"name\":\"add_to_cart\",\"type\":\"CustomEvent\"}],\"delay\":60}");
        startInForeground();
        awaitCampaignsCached();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

        long before = System.currentTimeMillis();
        Grow.Events.Custom.create("add_to_cart").send();
        long end = System.currentTimeMillis() + WAIT;
        while (alarms.peekNextScheduledAlarm() == null && System.currentTimeMillis() < end) {
            runFor(100);
        }
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        // The alarm time must fall between 60 000 ms after just before sending and 60 000 ms after
        // now, for example between T+60 000 and T+60 150 when sending starts at T and 150 ms pass.
        assertTrue(alarm.getTriggerAtMs() >= before + 60_000 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 60_000);
        // The alarm's PendingIntent must target Receiver and carry the campaign id as messageId.
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(Receiver.class.getName(), broadcast.getComponent().getClassName());
        assertEquals("later", broadcast.getStringExtra("messageId"));
        // No in-app screen starts before the alarm fires.
        assertNull(shadowOf(context).getNextStartedActivity());

        // Firing delivers the saved broadcast to Receiver, which must then start InAppActivity.
        alarms.fireAlarm(alarm);
        awaitInAppActivity();
    }

    /**
     * Returns null on timeout; callers assert on the result themselves.
     */
    private ShadowAlarmManager.ScheduledAlarm awaitAlarm(ShadowAlarmManager alarms) throws Exception {
        long end = System.currentTimeMillis() + WAIT;
        while (alarms.peekNextScheduledAlarm() == null && System.currentTimeMillis() < end) {
            runFor(100);
        }
        return alarms.peekNextScheduledAlarm();
    }

    @Test
    public void conditionWithAThresholdWaitsForThatManyEvents() throws Exception {
        // With threshold 2, the first matching event starts nothing and the second shows the
        // campaign.
        putCampaign("twice", "{\"conditions\":[{\"name\":\"add_to_cart\",\"type\":\"CustomEvent\",\"threshold\":2}]}");
        startInForeground();
        awaitCampaignsCached();

        Grow.Events.Custom.create("add_to_cart").send();
        runFor(1_000);
        assertNull(shadowOf(context).getNextStartedActivity());

        Grow.Events.Custom.create("add_to_cart").send();
        awaitInAppActivity();
    }

    @Test
    public void conditionOnAParameterValueIgnoresOtherValues() throws Exception {
        // The condition matches only when the event's sku parameter is one of the listed values,
        // here A1.
        putCampaign("sku", "{\"conditions\":[{\"name\":\"purchase\",\"type\":\"CustomEvent\","
                + "\"key\":\"sku\",\"values\":[\"A1\"]}]}");
        startInForeground();
        awaitCampaignsCached();

        // A purchase with any other sku is ignored.
        Grow.Events.Custom.create("purchase").put("sku", "B2").send();
        runFor(1_000);
        assertNull(shadowOf(context).getNextStartedActivity());

        Grow.Events.Custom.create("purchase").put("sku", "A1").send();
        awaitInAppActivity();
    }

    @Test
    public void cancelConditionCallsOffTheDelayedMessage() throws Exception {
        // A checkout event is a cancel condition for the message delayed by add_to_cart.
        putCampaign("undo", "{\"conditions\":[{\"name\":\"add_to_cart\",\"type\":\"CustomEvent\"}],"
                + "\"cancelConditions\":[{\"name\":\"checkout\",\"type\":\"CustomEvent\"}],\"delay\":60}");
        startInForeground();
        awaitCampaignsCached();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

        Grow.Events.Custom.create("add_to_cart").send();
        // The alarm must exist before checkout, so that the cancel below has something to remove.
        assertNotNull(awaitAlarm(alarms));

        Grow.Events.Custom.create("checkout").send();
        long end = System.currentTimeMillis() + WAIT;
        // Polls until the cancel condition has removed the alarm.
        while (alarms.peekNextScheduledAlarm() != null && System.currentTimeMillis() < end) {
            runFor(100);
        }
        assertNull(alarms.peekNextScheduledAlarm());
        assertNull(shadowOf(context).getNextStartedActivity());
        // Both go out on their own, with no later campaign event to carry them.
        awaitCampaignEvent("Triggered");
        awaitCampaignEvent("Cancelled");
    }

    @Test
    public void bootSchedulesTheDelayedMessageAgain() throws Exception {
        // A 600 s delay keeps the alarm pending for the whole test.
        putCampaign("boot", "{\"conditions\":[{\"name\":\"add_to_cart\",\"type\":\"CustomEvent\"}],\"delay\":600}");
        startInForeground();
        awaitCampaignsCached();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        Grow.Events.Custom.create("add_to_cart").send();
        ShadowAlarmManager.ScheduledAlarm before = awaitAlarm(alarms);
        assertNotNull(before);

        // A reboot drops every alarm.
        alarmManager.cancel(before.operation);
        assertNull(alarms.peekNextScheduledAlarm());
        // The boot broadcast is addressed to Receiver explicitly with setClass.
        context.sendBroadcast(new Intent("android.intent.action.BOOT_COMPLETED").setClass(context, Receiver.class));

        ShadowAlarmManager.ScheduledAlarm after = awaitAlarm(alarms);
        assertNotNull(after);
        // The new alarm keeps the original absolute time instead of counting 600 s again from the
        // boot broadcast.
        assertEquals(before.getTriggerAtMs(), after.getTriggerAtMs());
        // The rescheduled alarm must still name the same campaign as messageId.
        assertEquals("boot", shadowOf(after.operation).getSavedIntent().getStringExtra("messageId"));
    }
}
