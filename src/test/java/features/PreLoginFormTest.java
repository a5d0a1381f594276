/*
 * Drives the gated login-form fill through the home tab's web view under Robolectric.
 * homeWithStoredCredentials starts the app with biometrics reported usable and saves credentials
 * through the page's auth bridge, and biometricForm picks the gated step out of that tab's
 * injection scripts. Each test asks the step whether it injects on PAGE at the End phase, then
 * calls the Function2 action the step builds, as the page's form finder would. After each call the
 * test idles the main looper so posted work runs before any check. A fill is seen only as the last
 * JavaScript the shadow web view evaluated, and a prompt only through ShadowBiometricPrompt and
 * the gate's state field.
 */
package features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;

import app.script.ScriptPhase;
import app.webbridge.AuthJsBridge;
import app.webbridge.SessionCartJsBridge;
import app.webview2.WebSection;

import biometric.BiometricPromptCompat;

import app.login.MultiStepLoginViewTest;

import com.google.gson.JsonObject;
import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;

/**
 * With biometrics on in the config, a page's login form gets the stored credentials only after the
 * user passes the biometric prompt.
 */
public class PreLoginFormTest extends AppTest {

    private static final String PAGE = "https://www.pcrichard.example/login";

    /** Starts the app with biometrics usable and credentials the page's form sent earlier; returns the home tab. */
    private static WebSection homeWithStoredCredentials() throws Exception {
        MainActivity activity = start();
        // Robolectric's shadow of the activity's BiometricManager; setCanAuthenticate(true) makes
        // the device report biometrics as available in every test that uses this helper.
        ShadowBiometricManager biometrics = Shadow.extract(activity.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        // Navigation item 0 is cast to WebSection and used as the home tab; every test in this
        // class fills forms in this tab.
        WebSection home = (WebSection) activity.getNavigationItems().get(0);
        ((AuthJsBridge) shadowOf(home.webView).getJavascriptInterface("auth")).save_login("ann@shop.test", "secret");
        // Runs what the save left queued on the main looper, so the stored credentials and the
        // scripts biometricForm searches are in place when the helper returns.
        ShadowLooper.idleMainLooper();
        return home;
    }

    private static PreLoginForm biometricForm(WebSection section) {
        // Returns the first PreLoginForm step that is not also a LoginForm, so the plain filler is
        // skipped. It returns null when no such step is registered, as
        // withoutBiometricsInTheConfigTheFormIsFilledAtOnce expects.
        for (Object step : section.webView.getInjectionTome().getScripts()) {
            if (step instanceof PreLoginForm && !(step instanceof LoginForm)) {
                return (PreLoginForm) step;
            }
        }
        return null;
    }

    @Test
    public void storedCredentialsWaitForTheBiometricPrompt() throws Exception {
        WebSection home = homeWithStoredCredentials();
        PreLoginForm gated = biometricForm(home);
        // Every plain LoginForm step must decline the page, so only the gated step can fill it;
        // with no LoginForm step registered, the loop checks nothing.
        for (Object step : home.webView.getInjectionTome().getScripts()) {
            if (step instanceof LoginForm) {
                assertFalse(((LoginForm) step).shouldInject(PAGE, ScriptPhase.End));
            }
        }
        // The gated step accepts the same page at the End phase.
        assertTrue(gated.shouldInject(PAGE, ScriptPhase.End));

        // The page's finder answers that it found the form: the prompt comes up, nothing is filled.
        Function2 found = gated.createAction();
        // The string "true" is the finder's report that the form exists; the action gets it
        // together with the section whose web view it would fill.
        found.invoke("true", home);
        ShadowLooper.idleMainLooper();
        // No JavaScript was evaluated: finding the form only raised the prompt.
        assertNull(shadowOf(home.webView).getLastEvaluatedJavascript());
        // Cancelling the prompt with a user-cancel error must also leave the page unfilled.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel");
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(home.webView).getLastEvaluatedJavascript());

        // The next page with the form asks again; a rejected finger leaves the prompt up, and then the user passes.
        assertTrue(gated.shouldInject(PAGE, ScriptPhase.End));
        found.invoke("true", home);
        ShadowLooper.idleMainLooper();
        // Records the gate state while the second prompt is up, to show that a failed attempt does
        // not change it.
        int prompting = gated.gate.state;
        ShadowBiometricPrompt.failCurrentSessionOnce();
        ShadowLooper.idleMainLooper();
        // A single failed attempt leaves the state where it was, so the prompt stays open for
        // another try.
        assertEquals(prompting, gated.gate.state);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper();
        String filled = shadowOf(home.webView).getLastEvaluatedJavascript();
        assertTrue(filled, filled.contains("ann@shop.test") && filled.contains("secret"));
        // After the fill the gate is in state 1, the same state aLoginWhileThePromptIsUpClosesIt
        // expects once a login closes the prompt.
        assertEquals(1, gated.gate.state);
    }

    @Test
    public void storedCredentialsFillTheFormAfterTheAppStartsAgain() throws Exception {
        // Saves the credentials in a first run; the returned section is not used.
        homeWithStoredCredentials();
        // The app starts again: its objects are new, what it keeps in preferences stays.
        stopContainer();
        // onCreate runs again on the same application and start() builds a new activity, so any
        // credentials found afterwards can only come from what the first run kept in preferences.
        RuntimeEnvironment.getApplication().onCreate();
        WebSection home = (WebSection) start().getNavigationItems().get(0);
        PreLoginForm gated = biometricForm(home);
        // The new activity's gated step accepts the page, and one successful authentication is
        // enough to fill it.
        assertTrue(gated.shouldInject(PAGE, ScriptPhase.End));
        gated.createAction().invoke("true", home);
        ShadowLooper.idleMainLooper();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper();
        String filled = shadowOf(home.webView).getLastEvaluatedJavascript();
        assertTrue(filled, filled.contains("ann@shop.test") && filled.contains("secret"));
    }

    @Test
    public void aLoginWhileThePromptIsUpClosesIt() throws Exception {
        WebSection home = homeWithStoredCredentials();
        PreLoginForm gated = biometricForm(home);
        // Called before the finder action, as in the other tests, though its answer is not checked
        // here.
        gated.shouldInject(PAGE, ScriptPhase.End);
        gated.createAction().invoke("true", home);
        ShadowLooper.idleMainLooper();
        // The gate's biometricConfig is cast to BiometricPromptCompat; a non-null fragmentHolder
        // is how this test sees that the prompt is shown.
        BiometricPromptCompat prompt = (BiometricPromptCompat) gated.biometricConfig;
        assertTrue(prompt.fragmentHolder != null);

        // The page's web SDK reports the user logged in (e.g. signed in by hand): the prompt goes.
        ((SessionCartJsBridge) shadowOf(home.webView).getJavascriptInterface("websdk")).bryj_loginState("isLoggedIn");
        ShadowLooper.idleMainLooper();
        // After the login report the holder is cleared, the gate is in state 1 and nothing was
        // filled, so the prompt closed without a fill.
        assertNull(prompt.fragmentHolder);
        assertEquals(1, gated.gate.state);
        assertNull(shadowOf(home.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void withoutBiometricsInTheConfigTheFormIsFilledAtOnce() throws Exception {
        MainActivity activity = start();
        // Builds a config whose login uses "Persistent", then turns biometrics off in its
        // loginData before the login screen is shown with it.
        JsonObject json = MultiStepLoginViewTest.configWithLogin("Persistent");
        json.getAsJsonObject("login").getAsJsonObject("loginData").addProperty("isBiometricsEnabled", false);
        WebSection login = MultiStepLoginViewTest.loginShownFor(activity, json);
        ((SessionCartJsBridge) shadowOf(login.webView).getJavascriptInterface("websdk")).bryj_loginState("isNotLoggedIn");
        // Runs the work posted by the not-logged-in report before the home tab is used.
        ShadowLooper.idleMainLooper();
        WebSection home = (WebSection) activity.getNavigationItems().get(0);
        ((AuthJsBridge) shadowOf(home.webView).getJavascriptInterface("auth")).save_login("ann@shop.test", "secret");
        ShadowLooper.idleMainLooper();
        // With biometrics off, no gated step is registered.
        assertNull(biometricForm(home));

        // Runs the action of each LoginForm step that accepts the page; no looper idle follows, so
        // the fill must happen within invoke itself.
        for (Object step : home.webView.getInjectionTome().getScripts()) {
            if (step instanceof LoginForm && ((LoginForm) step).shouldInject(PAGE, ScriptPhase.End)) {
                ((LoginForm) step).createAction().invoke("true", home);
            }
        }
        String filled = shadowOf(home.webView).getLastEvaluatedJavascript();
        assertTrue(filled, filled.contains("ann@shop.test") && filled.contains("secret"));
    }
}
