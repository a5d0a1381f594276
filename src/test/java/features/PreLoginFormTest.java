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
import app.webview2.WebSection;

import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import kotlin.jvm.functions.Function2;

import org.junit.Test;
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

    @Test
    public void storedCredentialsWaitForTheBiometricPrompt() throws Exception {
        MainActivity activity = start();
        ShadowBiometricManager biometrics = Shadow.extract(activity.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        WebSection home = (WebSection) activity.getNavigationItems().get(0);
        // The page's login form sent its credentials through the auth bridge earlier.
        ((AuthJsBridge) shadowOf(home.webView).getJavascriptInterface("auth")).save_login("ann@shop.test", "secret");
        ShadowLooper.idleMainLooper();
        LoginForm plain = null;
        PreLoginForm gated = null;
        for (Object step : home.webView.getInjectionTome().getScripts()) {
            if (step instanceof LoginForm) {
                plain = (LoginForm) step;
            } else if (step instanceof PreLoginForm) {
                gated = (PreLoginForm) step;
            }
        }
        assertFalse(plain.shouldInject(PAGE, ScriptPhase.End));
        assertTrue(gated.shouldInject(PAGE, ScriptPhase.End));

        // The page's finder answers that it found the form: the prompt comes up, nothing is filled.
        Function2 found = gated.createAction();
        found.invoke("true", home);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(home.webView).getLastEvaluatedJavascript());
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel");
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(home.webView).getLastEvaluatedJavascript());

        // The next page with the form asks again; this time the user passes.
        assertTrue(gated.shouldInject(PAGE, ScriptPhase.End));
        found.invoke("true", home);
        ShadowLooper.idleMainLooper();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper();
        String filled = shadowOf(home.webView).getLastEvaluatedJavascript();
        assertTrue(filled, filled.contains("ann@shop.test") && filled.contains("secret"));
        assertEquals(1, gated.gate.state);
    }
}
