/*
 * Checks two things about the Home section's controller. First, openUrl loads a same-domain URL in
 * Home's WebView, while a URL on another host leaves the WebView as it is, shows a confirm dialog
 * and, on the positive button, starts an ACTION_VIEW intent for that URL. Second, after a login, a
 * logout and a new login, the rebuilt login section and the rebuilt first tab each hold exactly
 * one injected start script that calls the DOM reporter, so rebuilding does not stack copies.
 */
package app.webview2;

import com.mivario.pcrichard.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.mivario.pcrichard.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The home section's link policy: same domain loads in place, another domain asks and then leaves the app. */
public class WebViewControllerTest extends AppTest {

    @Test
    public void sameDomainLoadsInPlaceAndOtherDomainLeavesTheAppAfterAsking() throws Exception {
        MainActivity activity = start();
        WebSection home = (WebSection) activity.getNavigationItems().get(0);

        // sameDomain: CURRENT_WEBVIEW
        home.controller.openUrl("https://www.pcrichard.example/brands");
        assertEquals("https://www.pcrichard.example/brands", shadowOf(home.webView).getLastLoadedUrl());

        // differentDomain: OUTSIDE_OF_APP, after the user confirms
        home.controller.openUrl("https://localhost/help");
        ShadowLooper.idleMainLooper();
        // The WebView still shows the earlier page: a URL on another host never loads in place,
        // whether the dialog has been answered or not.
        assertEquals("https://www.pcrichard.example/brands", shadowOf(home.webView).getLastLoadedUrl());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The positive answer is what starts the intent; LeaveAppDialogTest covers the negative
        // one.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://localhost/help", opened.getDataString());
    }

    @Test
    public void aSectionBuiltAgainForItsSlotHoldsItsStartScriptsOnce() throws Exception {
        MainActivity activity = start();
        // Uses the MultiStepLoginViewTest helpers to show the login view under a config built with
        // "Persistent".
        app.login.MultiStepLoginView login = app.login.MultiStepLoginViewTest.loginShownFor(
                activity, app.login.MultiStepLoginViewTest.configWithLogin("Persistent"));
        ((app.webbridge.SessionCartJsBridge) shadowOf(login.webView).getJavascriptInterface("websdk")).bryj_loginState("isLoggedIn");
        ShadowLooper.idleMainLooper();
        // The user logs out and in again: the login section and the tabs are built once more.
        app.login.MultiStepLoginViewTest.pageIsAt(((WebSection) activity.controller.tabs.get(0)).webView, "https://www.pcrichard.example/logout");
        // Read after the logout, so this is the newly built login section, not the first one.
        WebSection again = (WebSection) activity.controller.loginSection;
        // Checked before the second login, so the count belongs to the rebuilt section alone.
        assertEquals(1, startScripts(again));
        ((app.webbridge.SessionCartJsBridge) shadowOf(again.webView).getJavascriptInterface("websdk")).bryj_loginState("isLoggedIn");
        ShadowLooper.idleMainLooper();
        // The first tab is fetched again from controller.tabs, which gives the instance built
        // after the second login.
        assertEquals(1, startScripts((WebSection) activity.controller.tabs.get(0)));
    }

    /**
     * Counts only InjectedScript steps whose source contains the DOM reporter call and ignores
     * other step kinds, so a result of 1 means that script was added once.
     */
    private static long startScripts(WebSection section) {
        return section.webView.getInjectionTome().getScripts().stream()
                .filter(step -> step instanceof app.script.InjectedScript
                        && ((app.script.InjectedScript) step).script.contains("reportDOMContentLoaded")).count();
    }
}
