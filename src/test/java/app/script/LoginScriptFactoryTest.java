/*
 * Builds the login-state injection step from the bundled config, with the login check swapped for
 * a URL check. The step's script reads window.location.href. Its action parses the page's JSON
 * answer: a location containing "/account" sets the LoginStateHolder to TRUE, one containing
 * "/logout" sets it to FALSE, and any other location leaves it unchanged. The CredentialsStore
 * keeps or drops its session to match.
 */
package app.script;

import com.mivario.pcrichard.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.login2.CredentialsStore;
import app.login2.LoginController;
import app.login2.LoginStateHolder;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivario.mobile.framework.FollowAnalyticsApplication;

import inject.ContainerAccess;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import parsing.ConfigJsonKt;

import runtime.ClassRefs;

/** A config whose login is checked by URL: the page's location tells logged in from logged out by its matchers. */
@Config(application = FollowAnalyticsApplication.class)
public class LoginScriptFactoryTest extends AppTest {

    @Test
    public void locationMatchingTheMatchersLogsInAndOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject json;
        // Reads the packaged config asset as UTF-8; try-with-resources closes the reader even if
        // parsing fails.
        try (InputStreamReader in = new InputStreamReader(app.getAssets().open("config.json"), StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(in).getAsJsonObject();
        }
        // Replaces loggedInStateCheck with a Url check whose login and logout matchers are both
        // Substring matches.
        json.getAsJsonObject("login").add("loggedInStateCheck", JsonParser.parseString(
                "{\"type\":\"Url\",\"loginSuccessCheck\":{\"expression\":\"/account\",\"type\":\"Substring\"},"
                        + "\"logoutCheck\":{\"expression\":\"/logout\",\"type\":\"Substring\"}}"));
        // The holder comes from the app's container, so its loginHost is the same CredentialsStore
        // the app itself uses.
        LoginStateHolder state = (LoginStateHolder) ContainerAccess.scopeOf(app).get(null, ClassRefs.of(LoginController.class));
        CredentialsStore host = (CredentialsStore) state.loginHost;

        InjectionStep step = LoginScriptFactory.loginStateStep(ConfigJsonKt.toConfig(json), state);
        assertEquals("window.location.href", step.getScript());
        Function2 onLocation = step.createAction();
        // The page answers the script with its location as JSON text.
        onLocation.invoke("\"https://www.pcrichard.example/shop\"", (app.injection.InjectionHandler) injection -> { });
        // "/shop" matches neither expression, so the state stays null, neither logged in nor
        // logged out.
        assertEquals(null, state.currentValue);
        onLocation.invoke("\"https://www.pcrichard.example/account\"", (app.injection.InjectionHandler) injection -> { });
        assertEquals(Boolean.TRUE, state.currentValue);
        assertTrue(host.hasStoredSession());
        // A logout match sets FALSE and removes the stored session that the login match had saved.
        onLocation.invoke("\"https://www.pcrichard.example/logout\"", (app.injection.InjectionHandler) injection -> { });
        assertEquals(Boolean.FALSE, state.currentValue);
        assertFalse(host.hasStoredSession());
    }
}
