/*
 * Tests how the main screen's web chrome client answers a page's permission prompts. A geolocation
 * prompt starts a runtime request for fine location, and once the result arrives the page's
 * callback gets the origin with the user's answer. WebRTC camera and microphone requests are
 * granted exactly as asked. The second test checks that two prompts in a row each start their own
 * system request and that each callback is answered once.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.net.Uri;

import app.webview2.WebSection;

import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** A page asking for the location gets it once the user grants the permission; camera/mic requests are granted. */
public class GeolocationTest extends AppTest {

    @Test
    public void aPageGetsTheLocationAfterTheUserGrantsIt() throws Exception {
        MainActivity activity = start();
        WebSection home = (WebSection) activity.getNavigationItems().get(0);
        List<String> answers = new ArrayList<>();
        // Each answer is recorded as origin and allow flag, so a duplicate answer would show as an
        // extra entry.
        GeolocationPermissions.Callback page = (origin, allow, retain) -> answers.add(origin + " " + allow);

        home.webView.getWebChromeClient().onGeolocationPermissionsShowPrompt("https://www.pcrichard.example", page);
        // 300 ms of main-looper time lets the posted permission request run.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // 0 is PERMISSION_GRANTED; the application was granted just before, so a later check
        // agrees with the result.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(List.of("https://www.pcrichard.example true"), answers);

        // WebRTC: the page's camera and microphone request is granted as asked.
        List<String> granted = new ArrayList<>();
        String[] resources = {PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE};
        home.webView.getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse("https://www.pcrichard.example"); }
            public String[] getResources() { return resources; }
            public void grant(String[] grantedResources) { granted.addAll(List.of(grantedResources)); }
            public void deny() { }
        });
        // grant received exactly the requested resources, in the same order.
        assertEquals(List.of(resources), granted);
    }

    @Test
    public void aLaterPromptIsAskedAgainAndAnsweredOnce() throws Exception {
        MainActivity activity = start();
        WebSection home = (WebSection) activity.getNavigationItems().get(0);
        List<String> answers = new ArrayList<>();
        // Starts null, so the first request only has to differ from nothing.
        ShadowActivity.PermissionsRequest previous = null;
        for (String origin : new String[] {"https://a.localhost", "https://b.localhost"}) {
            home.webView.getWebChromeClient().onGeolocationPermissionsShowPrompt(origin,
                    (o, allow, retain) -> answers.add(o + " " + allow));
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            // The second prompt must start a new system request rather than reuse the first, which
            // was already answered.
            assertNotSame(previous, asked);
            previous = asked;
            // -1 is PERMISSION_DENIED, so each origin is answered false.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {-1});
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        // One entry per origin, in order: denying the first prompt does not answer the second, and
        // neither is answered twice.
        assertEquals(List.of("https://a.localhost false", "https://b.localhost false"), answers);
    }
}
