/*
 * Tests the periodic login check while the tabs are shown. After a Standard login ends with auth
 * state 5, an elapsed lastLoadTime lets the screen's 100 ms tick load the account page in a hidden
 * check web view. The next tick reads window.location.href from that page. A logout URL drops the
 * check page, returns the auth state to 3 and empties the tabs.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.login.MultiStepLoginViewTest;
import app.webbridge.SessionCartJsBridge;
import app.webview2.WebSection;

import com.mivario.mobile.framework.ui.webview.CustomizableWebView;
import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** While the tabs are up, the screen's tick checks the login again on a hidden page once the delay has passed. */
public class LoginGateTest extends AppTest {

    @Test
    public void aLaterCheckThatFindsTheUserLoggedOutBringsTheLoginBack() throws Exception {
        MainActivity activity = start();
        MainScreenPresenter screen = activity.controller;
        WebSection login = MultiStepLoginViewTest.loginShownFor(activity, MultiStepLoginViewTest.configWithLogin("Standard"));
        ((SessionCartJsBridge) shadowOf(login.webView).getJavascriptInterface("websdk")).bryj_loginState("isLoggedIn");
        ShadowLooper.idleMainLooper();
        assertEquals(5, screen.authState);

        // The last page load is longer ago than the delay: the next 100 ms tick starts the check.
        screen.lastLoadTime = -screen.view.getLoginCheckDelay() - 1;
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ActivityView view = (ActivityView) screen.view;
        // The check web view loads the account page.
        assertEquals("https://www.pcrichard.example/account", shadowOf(view.webView).getLastLoadedUrl());

        // The next tick asks the check page where it is; it ended up on the logout URL.
        CustomizableWebView check = view.webView;
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The second tick asks where the check page ended up rather than relying on a
        // page-finished event.
        assertEquals("window.location.href", shadowOf(check).getLastEvaluatedJavascript());
        // evaluateJavascript hands back a JSON value, so the URL arrives as a quoted string.
        shadowOf(check).getLastEvaluatedJavascriptCallback().onReceiveValue("\"https://www.pcrichard.example/logout\"");
        // Runs what the callback posted before the result is checked.
        ShadowLooper.idleMainLooper();
        assertNull(view.webView);
        assertEquals(3, screen.authState);
        assertTrue(screen.tabs.isEmpty());
    }
}
