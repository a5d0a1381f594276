/*
 * Checks that the client state starts from the bundled config and that a config fetched from
 * remote storage replaces it, while a failed fetch leaves the current one in place. The test takes
 * the client state from the app's container and points the static storage base of
 * RemoteConfigSource at a local ConfigStorageServer. It serves an edited copy of the French asset
 * there and reads the result back through NativeRouteBridge.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.core.ClientState;
import app.core.StateUpdateFunction;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivario.pcrichard.AppTest;

import inject.ContainerAccess;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import nativeview.bridge.NativeRouteBridge;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import runtime.ClassRefs;

import standin.ConfigStorageServer;

/** The app's config source: the bundled config reaches the client state, and a remote one replaces it. */
public class RemoteConfigSourceTest extends AppTest {

    /**
     * Reads ACCOUNT_LOGOUT from the config the bridge currently holds, which shows which config
     * has reached the client.
     */
    private static String logoutMarker() {
        return NativeRouteBridge.instance.getConfigValue("ACCOUNT_LOGOUT").getAsString();
    }

    @Test
    public void theBundledConfigIsTheClientsUntilARemoteOneIsLoadedFromTheStorage() throws Exception {
        start();
        ClientState client = (ClientState) ContainerAccess.scopeOf(RuntimeEnvironment.getApplication())
                .get(null, ClassRefs.of(ClientState.class));
        RemoteConfigSource source = client.controller;
        assertEquals("Login-Logout", logoutMarker());
        // With only the bundled config applied, the source reports an empty config name.
        assertEquals("", source.getConfigName());

        JsonObject remote = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("src/main/assets/configuration-FR.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // This changed value marks the remote copy, so the assertions can tell which config is
        // live.
        remote.getAsJsonObject("custom").addProperty("ACCOUNT_LOGOUT", "Deconnexion");
        String base = RemoteConfigSource.storageBase;
        try (ConfigStorageServer storage = new ConfigStorageServer()) {
            // storageBase is static and shared by every test in the process, so it is swapped here
            // and restored in the finally block even when an assertion fails.
            RemoteConfigSource.storageBase = storage.url("/prod-apps/android/");
            // The app's package and version name pick the folder.
            storage.put("/prod-apps/android/com.gpshopper.pcrichard/3.8.3/configuration-FR.json",
                    remote.toString().getBytes(StandardCharsets.UTF_8));

            source.loadRemoteConfig("configuration-FR.json", new StateUpdateFunction(client, 1));
            assertEquals("Deconnexion", logoutMarker());
            assertEquals("uration-FR", source.getConfigName());
            // The trailing space in the recorded request makes the path match exactly rather than
            // as a prefix of a longer one.
            assertTrue(storage.requests.get(0).startsWith("/prod-apps/android/com.gpshopper.pcrichard/3.8.3/configuration-FR.json "));

            try {
                // Nothing is stored under config-DE.json, so this fetch has to end in an
                // IOException.
                source.loadRemoteConfig("config-DE.json", new StateUpdateFunction(client, 1));
                fail("a missing remote config must not be applied");
            } catch (Exception expected) {
                assertTrue(expected instanceof IOException);
            }
            // After the failed load, the marker and the name are still those of the French remote
            // config.
            assertEquals("Deconnexion", logoutMarker());
            assertEquals("uration-FR", source.getConfigName());
        } finally {
            RemoteConfigSource.storageBase = base;
        }
    }
}
