package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.script.RawScript;
import app.webbridge.SessionCartJsBridge;

import com.gpshopper.pcrichard.R;
import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * With the bundled config's script check, once the pages report through the web SDK, the check on
 * coming back to the app ends when the check page's SDK reports, and its progress goes.
 */
public class ForegroundCheckTest extends AppTest {

    @Test
    public void theCheckPagesWebSdkEndsTheCheckOnResume() throws Exception {
        MainActivity activity = start();
        MainScreenPresenter screen = activity.controller;
        // The home page reports through its web SDK, which silences the login-state script.
        ((SessionCartJsBridge) shadowOf(((app.webview2.WebSection) screen.tabs.get(0)).webView).getJavascriptInterface("websdk")).bryj_loginState("isNotLoggedIn");
        ShadowLooper.idleMainLooper();
        assertTrue(RawScript.disabled);

        // The user comes back after the check delay: the check page loads and progress shows.
        launched.pause();
        screen.lastLoadTime = -screen.view.getLoginCheckDelay() - 1;
        launched.resume();
        ActivityView view = (ActivityView) screen.view;
        View progress = activity.findViewById(R.id.progress_container);
        assertEquals(View.VISIBLE, progress.getVisibility());

        ((SessionCartJsBridge) shadowOf(view.webView).getJavascriptInterface("websdk")).bryj_loginState("isLoggedIn");
        ShadowLooper.idleMainLooper();
        assertNull(view.webView);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(5, screen.tabs.size());
    }
}
