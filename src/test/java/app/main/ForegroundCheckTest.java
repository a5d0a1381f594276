/*
 * Tests the login check that runs when the app comes back to the foreground after the check delay.
 * A hidden check page loads with the progress overlay shown. The check ends when that page's web
 * SDK reports, or when it lands on the account page after a re-login with saved credentials.
 * Ending it drops the page and hides the progress. Both tests get there by moving lastLoadTime far
 * enough into the past and cycling pause and resume on the launched controller.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.login.MultiStepLoginViewTest;
import app.script.RawScript;
import app.webbridge.AuthJsBridge;
import app.webbridge.SessionCartJsBridge;
import app.webview2.WebSection;

import com.google.gson.JsonObject;
import com.gpshopper.pcrichard.R;
import com.mivario.mobile.framework.ui.webview.CustomizableWebView;
import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * With the bundled config's script check, once the pages report through the web SDK, the check on
 * coming back to the app ends when the check page's SDK reports, and its progress goes.
 */
public class ForegroundCheckTest extends AppTest {

    /**
     * Site root for every page URL in these tests.
     */
    private static final String SITE = "https://www.pcrichard.example";

    @Test
    public void theCheckPagesWebSdkEndsTheCheckOnResume() throws Exception {
        MainActivity activity = start();
        MainScreenPresenter screen = activity.controller;
        // The home page reports through its web SDK, which silences the login-state script.
        ((SessionCartJsBridge) shadowOf(((app.webview2.WebSection) screen.tabs.get(0)).webView).getJavascriptInterface("websdk")).bryj_loginState("isNotLoggedIn");
        // Runs what the bridge call posted, so the effect on RawScript can be checked.
        ShadowLooper.idleMainLooper();
        assertTrue(RawScript.disabled);

        // The user comes back after the check delay: the check page loads and progress shows.
        launched.pause();
        // One millisecond past minus the delay makes the elapsed time exceed the delay at any
        // non-negative clock time; with a delay of 1000 the value is -1001.
        screen.lastLoadTime = -screen.view.getLoginCheckDelay() - 1;
        launched.resume();
        ActivityView view = (ActivityView) screen.view;
        View progress = activity.findViewById(R.id.progress_container);
        assertEquals(View.VISIBLE, progress.getVisibility());

        ((SessionCartJsBridge) shadowOf(view.webView).getJavascriptInterface("websdk")).bryj_loginState("isLoggedIn");
        ShadowLooper.idleMainLooper();
        // The check page is released, the progress is hidden and all five tabs are in place.
        assertNull(view.webView);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(5, screen.tabs.size());
    }

    @Test
    public void aPersistentLoginsCheckWithTheSessionGoneLogsInAgainWithTheSavedCredentials() throws Exception {
        MainActivity activity = start();
        MainScreenPresenter screen = activity.controller;
        // Neither prefill nor biometrics: only the persistent login's re-login needs the credentials.
        JsonObject json = MultiStepLoginViewTest.configWithLogin("Persistent");
        JsonObject loginData = json.getAsJsonObject("login").getAsJsonObject("loginData");
        loginData.addProperty("shouldPreFillUserName", false);
        loginData.addProperty("isBiometricsEnabled", false);
        // The login page is moved to the account URL before the credentials are saved.
        WebSection login = MultiStepLoginViewTest.loginShownFor(activity, json);
        MultiStepLoginViewTest.pageIsAt(login.webView, SITE + "/account");
        ((AuthJsBridge) shadowOf(((WebSection) screen.tabs.get(0)).webView).getJavascriptInterface("auth")).save_login("ann@shop.test", "secret");
        ShadowLooper.idleMainLooper();

        // Back after the check delay, the session is gone: the check page ends up on the login form.
        launched.pause();
        screen.lastLoadTime = -screen.view.getLoginCheckDelay() - 1;
        launched.resume();
        ActivityView view = (ActivityView) screen.view;
        CustomizableWebView check = view.webView;
        // Landing on /login makes the check page run a script; answering its callback with an
        // empty object lets it go on to fill the saved user name.
        shadowOf(check).getWebViewClient().onPageFinished(check, SITE + "/login");
        shadowOf(check).getLastEvaluatedJavascriptCallback().onReceiveValue("{}");
        assertTrue(shadowOf(check).getLastEvaluatedJavascript().contains("fillUsernameInLoginForm('ann@shop.test')"));

        // The form is sent and the page lands on the account page: the check ends and its progress goes.
        MultiStepLoginViewTest.pageIsAt(check, SITE + "/account");
        assertNull(view.webView);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_container).getVisibility());
    }
}
