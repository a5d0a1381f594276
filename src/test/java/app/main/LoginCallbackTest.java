/*
 * Tests that the home tab's web SDK login reports drive the main screen's auth state. A logged-in
 * report after a logged-out start brings up the five tabs, and a later logged-out report clears
 * them and sets the auth state to 3.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.webbridge.SessionCartJsBridge;
import app.webview2.WebSection;

import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** A login in a tab after the start found nobody logged in, and a logout after it, both reach the main screen. */
public class LoginCallbackTest extends AppTest {

    @Test
    public void aLogoutAfterALoginInATabBringsTheLoginBack() throws Exception {
        MainActivity activity = start();
        MainScreenPresenter screen = activity.controller;
        SessionCartJsBridge home = (SessionCartJsBridge) shadowOf(((WebSection) screen.tabs.get(0)).webView).getJavascriptInterface("websdk");
        // Logged in after a start that found nobody logged in: the five tabs are built.
        home.bryj_loginState("isLoggedIn");
        ShadowLooper.idleMainLooper();
        assertEquals(5, screen.tabs.size());

        home.bryj_loginState("isNotLoggedIn");
        ShadowLooper.idleMainLooper();
        // 3 with an empty tab list is the state the login tests check whenever the login comes
        // back.
        assertEquals(3, screen.authState);
        assertTrue(screen.tabs.isEmpty());
    }
}
