/*
 * Checks that every navigation item of the activity returned by start() is a WebSection whose
 * WebView carries each of seven named JavaScript bridges, plus at least one bridge of type
 * JsBridgeInterface.
 */
package app.webview2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.jsbridge.JsBridgeInterface;

import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import java.util.ArrayList;
import java.util.List;

import jsbridge.JsInterface;

import org.junit.Test;

/** The bridges every section's page gets. */
public class JsBridgeTest extends AppTest {

    @Test
    public void everySectionHasTheAppsBridges() throws Exception {
        MainActivity activity = start();
        for (Object tab : activity.getNavigationItems()) {
            // The cast assumes every navigation item is a WebSection; any other kind fails the
            // test with a ClassCastException.
            WebSection section = (WebSection) tab;
            List<String> names = new ArrayList<>();
            for (JsInterface bridge : section.webView.getJsInterfaces()) {
                names.add(bridge.getName());
            }
            for (String name : new String[] {"auth", "exported", "websdk", "LogEventInterfaceInjection", "SetUserIdInterface",
                    "ReloadSectionsInterface", "bryj_build_section"}) {
                // Each name is checked twice: first against the names the WebView's own bridge
                // list reports, then against what the Robolectric shadow recorded as registered
                // through addJavascriptInterface.
                assertTrue(name + " in " + names, names.contains(name));
                assertTrue(name, shadowOf(section.webView).getJavascriptInterface(name) != null);
            }
            assertTrue(section.webView.getJsInterfaces().stream().anyMatch(b -> b instanceof JsBridgeInterface));
        }
    }
}
