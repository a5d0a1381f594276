/*
 * Covers ConfigManager's two ways of getting a config. loadConfig reads a bundled asset inside a
 * coroutine, parses it with Gson, and hands the result first to the given callback and then to the
 * registered listeners. A file that is not a JSON object throws before either of them is called.
 * fetchConfig downloads from a URL, sending the app's user agent, and turns a non-2xx reply into
 * an IOException. The tests run on a plain Application, not the app's own, so no app start or
 * container is involved.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import app.assets.AssetReader;
import app.config.BarButtonCart;
import app.config.BarButtonCartActionUrl;
import app.config.BarButtonMenuHamburger;
import app.config.ConfigLoginBase;
import app.config.ConfigLoggedInCheckByScript;
import app.config.ConfigSection;
import app.config.LocalImage;
import app.config.NavigationBarImage;
import com.google.gson.JsonSyntaxException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.ConfigStorageServer;

/** The app's config comes from the bundled config.json or from the remote storage. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigLoadingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh manager with no
     * listeners left over.
     */
    private final ConfigManager manager = new ConfigManager(app, new AssetReader(app));

    private void load(String fileName, List<app.config.Config> callbackGot) throws InterruptedException {
        // runBlocking bridges into the suspend loadConfig: the continuation is passed as its last
        // argument, and the call blocks until loading finishes or throws.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                manager.loadConfig(fileName, config -> {
                    callbackGot.add(config);
                    // The callback is a Kotlin function type, so from Java it has to return
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
                }, cont));
    }

    @Test
    public void bundledConfigIsParsedIntoSectionsAndReachesCallbackThenListeners() throws Exception {
        List<app.config.Config> callbackGot = new ArrayList<>();
        List<String> order = new ArrayList<>();
        manager.addListener(config -> {
            // The listener records whether the callback ran before it; with the callback not yet
            // run, get(0) on the next line would throw and fail the test.
            order.add(callbackGot.isEmpty() ? "listener-first" : "listener-after-callback");
            assertSame(callbackGot.get(0), config);
        });
        load("config.json", callbackGot);

        assertEquals(1, callbackGot.size());
        // Exactly one listener call is expected, and it comes after the callback.
        assertEquals(List.of("listener-after-callback"), order);
        app.config.Config config = callbackGot.get(0);
        assertEquals(5, config.sections.size());
        ConfigSection home = (ConfigSection) config.sections.get(0);
        assertEquals("home", home.identifier);
        assertEquals(1, home.type); // Url
        assertEquals("https://www.pcrichard.example/", home.url);
        assertEquals(new LocalImage("tab_home"), home.image);
        assertTrue(home.navigationBar instanceof NavigationBarImage);
        assertTrue(home.navigationButtons.leftButtons.get(0) instanceof BarButtonMenuHamburger);
        BarButtonCart cart = (BarButtonCart) home.navigationButtons.rightButtons.get(1);
        assertEquals("https://www.pcrichard.example/cart", ((BarButtonCartActionUrl) cart.action).url);
        assertEquals(".cart-count", home.webContents.shoppingCartCounterSelector);
        assertEquals(2, ((app.config.ConfigScript) home.webContents.scripts.get(0)).injectionTime); // DocumentEnd
        assertTrue(config.login instanceof ConfigLoginBase);
        assertTrue(config.login.getBinding() instanceof ConfigLoggedInCheckByScript);
        assertTrue(config.login.getScope().isBiometricsEnabled);
        assertEquals("#C62828", config.style.navBarBackgroundColor);
        // custom holds free-form JSON values, so each one is read through its JSON element
        // accessor.
        assertEquals("https://www.pcrichard.example/login", config.custom.get("LOGIN_URL").getAsString());
        // Section 0 is the home section checked above.
        assertEquals(0, config.loadOrder.defaultSection);
    }

    @Test
    public void badJsonFailsBeforeAnyoneIsTold() {
        List<app.config.Config> callbackGot = new ArrayList<>();
        List<app.config.Config> listenerGot = new ArrayList<>();
        // The listener collects whatever it is given, so an empty list proves it was never called.
        manager.addListener(listenerGot::add);
        try {
            // interface.js is a bundled asset but not JSON
            load("interface.js", callbackGot);
            fail("expected a parse error");
        } catch (JsonSyntaxException | IllegalStateException | InterruptedException expected) {
            // Gson rejects the text, or it is not a JSON object
        }
        // Both lists stay empty: the failure happened before the callback or any listener was
        // reached.
        assertTrue(callbackGot.isEmpty());
        assertTrue(listenerGot.isEmpty());
    }

    @Test
    public void remoteConfigIsFetchedAndNon2xxIsAnError() throws Exception {
        // The path is resolved against the working directory, so it expects the tests to run from
        // the module root.
        byte[] bundled = Files.readAllBytes(Paths.get("src/main/assets/configuration-FR.json"));
        // userAgent is a static field shared with other tests, so its value is saved here and
        // restored in finally.
        String userAgent = util.AppUtils.userAgent;
        try (ConfigStorageServer storage = new ConfigStorageServer()) {
            storage.put("/prod-apps/android/app/FR/configuration-FR.json", bundled);
            util.AppUtils.userAgent = "PCRichardTest/1.0";

            app.config.Config config = manager.fetchConfig(storage.url("/prod-apps/android/app/FR/configuration-FR.json"));
            assertFalse(config.sections.isEmpty());
            // Each request is recorded as its path and user agent joined by a space; the first
            // entry shows that the set agent was sent.
            assertEquals("/prod-apps/android/app/FR/configuration-FR.json PCRichardTest/1.0", storage.requests.get(0));

            try {
                // Nothing was put at this path, so the server replies with a 404 and no config may
                // come back.
                manager.fetchConfig(storage.url("/prod-apps/android/app/FR/missing.json"));
                fail("a 404 must not give a config");
            } catch (Exception expected) {
                // Kotlin declares no checked exception, so the IOException is caught as Exception
                assertTrue(expected instanceof IOException);
                assertEquals("ConfigManager - Request for remote config failed", expected.getMessage());
            }
        } finally {
            util.AppUtils.userAgent = userAgent;
        }
    }
}
