package app.webview2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.jsbridge.JsBridgeInterface;
import app.script.InjectedScript;
import app.script.ItemList;
import app.script.ScriptPhase;

import com.mivario.pcrichard.AppTest;
import com.mivario.pcrichard.MainActivity;

import java.util.ArrayList;
import java.util.List;

import jsbridge.JsInterface;

import org.junit.Test;

/** The bridges every section's page gets, and the DOMContentLoaded report the section injects for its bridge. */
public class JsBridgeTest extends AppTest {

    @Test
    public void everySectionHasTheAppsBridges() throws Exception {
        MainActivity activity = start();
        for (Object tab : activity.getNavigationItems()) {
            WebSection section = (WebSection) tab;
            List<String> names = new ArrayList<>();
            for (JsInterface bridge : section.webView.getJsInterfaces()) {
                names.add(bridge.getName());
            }
            for (String name : new String[] {"auth", "exported", "websdk", "LogEventInterfaceInjection", "SetUserIdInterface",
                    "ReloadSectionsInterface", "bryj_build_section"}) {
                assertTrue(name + " in " + names, names.contains(name));
                assertTrue(name, shadowOf(section.webView).getJavascriptInterface(name) != null);
            }
            assertTrue(section.webView.getJsInterfaces().stream().anyMatch(b -> b instanceof JsBridgeInterface));
        }
    }

    @Test
    public void domContentLoadedIsReportedThroughTheSectionBridge() throws Exception {
        MainActivity activity = start();
        WebSection home = (WebSection) activity.getNavigationItems().get(0);
        String reporter = null;
        for (Object item : ((ItemList) activity.controller.pendingChecks.bucketFor(0)).items) {
            if (item instanceof InjectedScript && ((InjectedScript) item).script.contains("DOMContentLoaded")) {
                reporter = ((InjectedScript) item).script;
                assertTrue(((InjectedScript) item).shouldInject("https://www.pcrichard.example/", ScriptPhase.Start));
            }
        }
        assertTrue(reporter.contains("window.bryj_build_section.reportDOMContentLoaded(document.location.href)"));

        // The report goes to the section's page listeners, none of which takes it as a visited page.
        List<String> heard = new ArrayList<>();
        home.controller.addListener(new sections.SectionListener() {
            @Override
            public void onUrlVisited(String url) {
                heard.add(url);
            }
        });
        ((JsBridge) shadowOf(home.webView).getJavascriptInterface("bryj_build_section")).reportDOMContentLoaded("https://www.pcrichard.example/");
        assertEquals(0, heard.size());
    }
}
