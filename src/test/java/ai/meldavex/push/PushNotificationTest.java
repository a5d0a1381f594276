/*
 * Drives the Grow push pipeline under Robolectric. A Firebase RemoteMessage carrying a "grow" JSON
 * data entry is handed to PushMessagingService, and the tests then check four things: the posted
 * notification, its content and delete intents, the campaign events and device info the SDK sends
 * to the GrowBackendStandIn server, and the push cache file it writes. setUp starts Grow against a
 * new server and tearDown shuts both down, so only what the SDK writes to the app's files can
 * carry over between tests. The SDK works on its own threads and delayed handlers, so results are
 * polled with runFor in loops bounded by WAIT instead of being asserted right after a call.
 */
package ai.meldavex.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.meldavex.Grow;
import ai.meldavex.device.RequestNotificationAuthorizationActivity;
import ai.meldavex.grow.R;
import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import com.google.firebase.messaging.RemoteMessage;
import com.mivario.pcrichard.PushMessagingService;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import standin.GrowBackendStandIn;

/** Grow push notifications: an FCM message through the app's service, open, dismiss, and the permission prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushNotificationTest {
    /**
     * Upper bound in milliseconds for every polling loop. A loop that runs out of time falls
     * through to its assertions, which then fail on the actual values instead of hanging.
     */
    private static final long WAIT = 15_000;
    /**
     * Its id "msg-1" is what the cache file, the campaign events and the notification id are
     * checked against. Its tag "promo" becomes the notification tag, and openingUrl is the page
     * the open action must start.
     */
    private static final String PAYLOAD = "{\"id\":\"msg-1\",\"tag\":\"promo\","
            + "\"notification\":{\"title\":\"Spring sale\",\"body\":\"20% off today\"},"
            + "\"openingUrl\":\"https://shop.example/sale\"}";

    /**
     * A new server per test. The requests it has received are what awaitCampaignEvent and the
     * device info test read.
     */
    private GrowBackendStandIn server;
    private Context context;
    /**
     * Shadow of the system NotificationManager. It counts and looks up posted notifications and
     * lets tests switch the app's notifications on or off.
     */
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        server = new GrowBackendStandIn();
        context = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        // Test mode, plain http and the server's domain send the SDK's requests to the server
        // whose received requests the tests inspect.
        Grow.start(context, new Grow.ConfigurationBuilder("test-api-key")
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

    // The SDK's handler threads post with delays on Robolectric's clock: let it run on.
    private static void runFor(long millis) throws InterruptedException {
        // Each step advances the main looper's clock by 100 ms, so runFor(500) is five steps. The
        // real 20 ms sleep gives the SDK's other threads time to run between steps.
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private void receive(String growPayload) {
        // The "origin" entry gives the message data even when no Grow payload is passed. A null
        // payload leaves out the "grow" key entirely, which is the case the no-payload test needs.
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("origin", "test");
        if (growPayload != null) {
            message.addData("grow", growPayload);
        }
        // setupService creates the service through its lifecycle before onMessageReceived is
        // called on it.
        PushMessagingService service = Robolectric.setupService(PushMessagingService.class);
        service.onMessageReceived(message.build());
    }

    // The notification is posted at once; the message reaches the push cache on the SDK's thread.
    private Notification receiveAndAwaitCache() throws Exception {
        receive(PAYLOAD);
        // The loop waits until the cache file exists and its UTF-8 text contains the message id,
        // so a cache that does not yet hold this message keeps it waiting.
        File cache = new File(context.getFilesDir(), "push_cache.grow");
        long end = System.currentTimeMillis() + WAIT;
        while ((!cache.exists() || !new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8).contains("msg-1"))
                && System.currentTimeMillis() < end) {
            runFor(100);
        }
        // Exactly one notification must be posted, so posting the same message twice fails here.
        assertEquals(1, notifications.size());
        // Looked up by the payload's tag together with the String hashCode of its id, which is the
        // pair the SDK posts under.
        return notifications.getNotification("promo", "msg-1".hashCode());
    }

    /**
     * Scans every request the server got on /api/campaignEvents, each a JSON body with an "events"
     * array, and returns the first event with the given name. It keeps pumping the looper until
     * one appears or WAIT runs out, then fails naming the event. Old requests are scanned again on
     * every pass, so an event sent before the call is still found.
     */
    private JSONObject awaitCampaignEvent(String name) throws Exception {
        long end = System.currentTimeMillis() + WAIT;
        while (System.currentTimeMillis() < end) {
            for (GrowBackendStandIn.Received request : server.received("/api/campaignEvents")) {
                JSONArray events = new JSONObject(request.body).getJSONArray("events");
                for (int i = 0; i < events.length(); i++) {
                    if (events.getJSONObject(i).getString("name").equals(name)) {
                        return events.getJSONObject(i);
                    }
                }
            }
            runFor(100);
        }
        throw new AssertionError("campaign event " + name + " not received");
    }

    @Test
    public void aGrowDataMessagePostsANotificationWithItsTitleAndBody() throws Exception {
        Notification notification = receiveAndAwaitCache();

        assertNotNull(notification);
        assertEquals("Spring sale", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("20% off today", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("ai.meldavex.grow.channelId", notification.getChannelId());
        // The Displayed event carries the message id in its parameters.
        assertEquals("msg-1", awaitCampaignEvent("Displayed").getJSONObject("parameters").getString("id"));
    }

    @Test
    public void aMessageWithoutAGrowPayloadPostsNothing() throws Exception {
        receive(null);
        // There is no state to wait for here, so half a second of clock time passes before
        // checking that nothing was posted.
        runFor(500);

        assertEquals(0, notifications.size());
    }

    @Test
    public void openingTheNotificationThroughTheLauncherSendsTheOpenEventAndOpensTheUrl() throws Exception {
        Notification notification = receiveAndAwaitCache();
        // getSavedIntent returns the intent wrapped by the PendingIntent. Its flag marks the
        // launch as coming from a notification.
        Intent launch = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(launch.getBooleanExtra("IsStartedFromNotification", false));

        // The launcher activity (MainActivity) is not in the build yet: a plain activity started with
        // the notification's launch intent goes through the same lifecycle callback.
        Robolectric.buildActivity(Activity.class, new Intent(launch).setClass(context, Activity.class)).setup();

        // The open is reported as an "Action" event with actionId "open". The openingUrl is then
        // started as an ACTION_VIEW intent from the application context.
        JSONObject open = awaitCampaignEvent("Action");
        assertEquals("msg-1", open.getJSONObject("parameters").getString("id"));
        assertEquals("open", open.getJSONObject("parameters").getString("actionId"));
        Intent opened = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://shop.example/sale", opened.getDataString());
    }

    @Test
    public void dismissingTheNotificationReachesTheReceiverAndRemovesIt() throws Exception {
        Notification notification = receiveAndAwaitCache();
        // The delete intent is what the system sends when the notification is swiped away. Its
        // action names the SDK's dismiss receiver.
        PendingIntent delete = notification.deleteIntent;
        assertEquals("ai.meldavex.grow.receiver.pushMessageDismissed", shadowOf(delete).getSavedIntent().getAction());

        // send() delivers the broadcast, and the count is polled until the notification is gone.
        delete.send();
        long end = System.currentTimeMillis() + WAIT;
        while (notifications.size() > 0 && System.currentTimeMillis() < end) {
            runFor(100);
        }

        assertEquals(0, notifications.size());
    }

    @Test
    public void requestNotificationAuthorizationReportsThePromptAnswerToItsCallback() throws Exception {
        // Notifications start off so that the SDK has a reason to prompt.
        notifications.setNotificationsEnabled(false);
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Boolean> answer = new AtomicReference<>();

        // The callback is a Kotlin function returning Unit, so the Java lambda returns
        // Unit.INSTANCE. answer stays null until a prompt result arrives.
        Grow.Device.requestNotificationAuthorization(allowed -> {
            answer.set(allowed);
            return Unit.INSTANCE;
        });
        // The SDK asks by starting its prompt activity from the current activity.
        Intent prompt = shadowOf(current).getNextStartedActivity();
        assertEquals(RequestNotificationAuthorizationActivity.class.getName(), prompt.getComponent().getClassName());
        RequestNotificationAuthorizationActivity activity =
                Robolectric.buildActivity(RequestNotificationAuthorizationActivity.class, prompt).setup().get();
        // The prompt activity requests POST_NOTIFICATIONS as soon as it is set up.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);

        // The user allows: the system grants the permission and turns the app's notifications on.
        shadowOf((Application) context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        notifications.setNotificationsEnabled(true);
        // The permission is granted and notifications are enabled before the result is delivered.
        // The callback must then get true, and the prompt activity must finish.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});

        assertEquals(Boolean.TRUE, answer.get());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewFirebaseTokenReachesTheBackendWithTheNotificationState() throws Exception {
        // The token handed to a set-up service must reach the server in a /api/deviceInfo request.
        Robolectric.setupService(PushMessagingService.class).onNewToken("fcm-token-1");

        long end = System.currentTimeMillis() + WAIT;
        JSONObject info = null;
        while (info == null && System.currentTimeMillis() < end) {
            runFor(200);
            // Several deviceInfo requests may arrive, and only one whose pushToken matches counts.
            // notificationsEnabled is 1 because this test never turns notifications off.
            for (GrowBackendStandIn.Received request : server.received("/api/deviceInfo")) {
                JSONObject body = new JSONObject(request.body);
                if ("fcm-token-1".equals(body.optString("pushToken"))) {
                    info = body;
                }
            }
        }
        assertNotNull("no device info with the token", info);
        assertEquals(1, info.getInt("notificationsEnabled"));
    }

    @Test
    public void aMessageWhileNotificationsAreOffPostsNothingAndReportsAnError() throws Exception {
        // With notifications off, the message is received but not shown. The SDK reports it as an
        // Error campaign event carrying the message id and this description.
        notifications.setNotificationsEnabled(false);

        receive(PAYLOAD);

        JSONObject error = awaitCampaignEvent("Error");
        assertEquals("msg-1", error.getJSONObject("parameters").getString("id"));
        assertEquals("Notifications are not allowed", error.getJSONObject("parameters").getString("description"));
        assertEquals(0, notifications.size());
    }

    @Test
    public void aCachedMessageIsShownAgainAtTheNextStart() throws Exception {
        receiveAndAwaitCache();
        // A reboot clears the status bar but not the SDK's cache.
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Shutting down and starting again mirrors the next app start. The new instance posts the
        // cached message again under the same tag and id.
        Grow.Companion.shutdown();

        Grow.start(context, new Grow.ConfigurationBuilder("test-api-key")
                .setConfigurationDomain(server.domain())
                .setUrlProtocol("http")
                .setIsTestModeEnabled(true)
                .build());
        long end = System.currentTimeMillis() + WAIT;
        while (notifications.size() == 0 && System.currentTimeMillis() < end) {
            runFor(100);
        }

        Notification again = notifications.getNotification("promo", "msg-1".hashCode());
        assertNotNull(again);
        assertEquals("Spring sale", again.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void openNotificationSettingsIfNeededOpensTheAppsSettingsOnlyWhenNotificationsAreOff() {
        // Notifications are still on at this point, so no activity is started.
        Grow.Device.openNotificationSettingsIfNeeded();
        assertNull(shadowOf((Application) context).getNextStartedActivity());

        notifications.setNotificationsEnabled(false);
        Grow.Device.openNotificationSettingsIfNeeded();

        // Once notifications are off, the app's own notification settings page opens, keyed by its
        // package name.
        Intent settings = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(context.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void anImageThatFailsToLoadLeavesTheTextNotificationAndReportsAnError() throws Exception {
        // The image URL points at the server, which answers 404 for this path.
        server.answerWithStatus("/images/sale.png", 404);

        receive("{\"id\":\"msg-2\",\"notification\":{\"title\":\"Spring sale\",\"body\":\"20% off today\","
                + "\"imageUrl\":\"http://" + server.domain() + "/images/sale.png\"}}");

        // This payload has no tag, so the lookup uses the id hash alone.
        Notification notification = notifications.getNotification("msg-2".hashCode());
        assertNotNull(notification);
        // The notification keeps the plain text layout, and the failed load is reported as an
        // Error event whose description starts with this text.
        assertEquals(R.layout.notification_text_normal_layout, notification.contentView.getLayoutId());
        assertTrue(awaitCampaignEvent("Error").getJSONObject("parameters").getString("description")
                .startsWith("Failed to display notification image"));
    }
}
