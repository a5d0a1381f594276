package app.webview;

import com.mivario.pcrichard.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.script.InjectedScript;
import app.script.ItemList;
import app.script.SelectorScript;

import com.mivario.pcrichard.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The home section of the bundled config gets its CSS, its selectorsToRemove rules and its cart counter script. */
public class ScriptBundleBuilderTest extends AppTest {

    @Test
    public void homeSectionScriptsComeFromItsConfig() throws Exception {
        MainActivity activity;
        activity = start();
        // Section 0 is home; the presenter's script buckets are what its WebView injects.
        ItemList home = (ItemList) activity.controller.pendingChecks.bucketFor(0);
        List<String> scripts = new ArrayList<>();
        List<String> counters = new ArrayList<>();
        for (Object item : home.items) {
            if (item instanceof InjectedScript) {
                scripts.add(((InjectedScript) item).script);
            } else if (item instanceof SelectorScript) {
                counters.add(((SelectorScript) item).selector);
            }
        }
        assertTrue(scripts.stream().anyMatch(s -> s.contains("header.site-header {display: none;}")));
        assertTrue(scripts.stream().anyMatch(s -> s.contains("document.querySelectorAll('.app-download-banner')")
                && s.contains("if (true) {elem.style.setProperty('display', 'none', 'important'); }})")));
        assertTrue(scripts.stream().anyMatch(s -> s.contains("document.querySelectorAll('footer')")));
        assertEquals(List.of(".cart-count"), counters);
    }
}
