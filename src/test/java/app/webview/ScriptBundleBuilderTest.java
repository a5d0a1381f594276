/*
 * Checks the injected scripts the config produces for the Home section. The first test reads
 * bucket 0 of controller.pendingChecks, separating InjectedScript code from SelectorScript
 * selectors. The other tests reload the app from an edited copy of config.json through loadedWith
 * and showTabs, then read the Home WebView's user agent and injection tome. loadedWith always
 * starts the app first, because the JSON is read from the activity's assets and loaded back into
 * that same activity.
 */
package app.webview;

import com.mivario.pcrichard.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.login.MultiStepLoginViewTest;
import app.script.InjectedScript;
import app.script.ItemList;
import app.script.ScriptPhase;
import app.script.SelectorScript;
import app.webview2.WebSection;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivario.pcrichard.MainActivity;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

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
        // A bucket holds both kinds of item; anything other than these two types is skipped.
        for (Object item : home.items) {
            if (item instanceof InjectedScript) {
                scripts.add(((InjectedScript) item).script);
            } else if (item instanceof SelectorScript) {
                counters.add(((SelectorScript) item).selector);
            }
        }
        // Each check needs only one matching script: the CSS that hides the header, the banner
        // selector rule, and the footer rule.
        assertTrue(scripts.stream().anyMatch(s -> s.contains("header.site-header {display: none;}")));
        assertTrue(scripts.stream().anyMatch(s -> s.contains("document.querySelectorAll('.app-download-banner')")
                && s.contains("if (true) {elem.style.setProperty('display', 'none', 'important'); }})")));
        assertTrue(scripts.stream().anyMatch(s -> s.contains("document.querySelectorAll('footer')")));
        // Exactly one counter selector, ".cart-count", is expected for Home.
        assertEquals(List.of(".cart-count"), counters);
    }

    @Test
    public void sectionPagesGetTheConfigsSharedScriptsAndTheAppWideAgent() throws Exception {
        // Adds a shared top-level script with injectionTime DocumentEnd, which every section page
        // should receive.
        MainActivity activity = loadedWith(json -> json.add("scripts", JsonParser.parseString(
                "[{\"source\":{\"code\":\"window.shared = 1;\"},\"injectionTime\":\"DocumentEnd\"}]")));
        // The app-wide suffix, as the screen's view would give it.
        activity.controller.loginRouter.title = "AppWide";
        WebSection home = (WebSection) showTabs(activity).getNavigationItems().get(0);
        // The agent ends with the app-wide title and then "PCRichardApp", each preceded by a
        // space.
        assertTrue(home.webView.getSettings().getUserAgentString().endsWith(" AppWide PCRichardApp"));
        // A DocumentEnd injection time shows up as ScriptPhase.End in the WebView's tome.
        assertTrue(home.webView.getInjectionTome().getScripts().stream().anyMatch(s -> s instanceof InjectedScript
                && ((InjectedScript) s).script.equals("window.shared = 1;") && ((InjectedScript) s).phase == ScriptPhase.End));
    }

    @Test
    public void optionalConfigStringsLeftOutReadAsEmpty() throws Exception {
        MainActivity activity = loadedWith(json -> {
            JsonObject home = json.getAsJsonArray("sections").get(0).getAsJsonObject();
            // Removes the section's suffix and adds a selectorsToRemove rule that sets only its
            // selector.
            home.remove("userAgentSuffix");
            home.getAsJsonObject("webContents").add("selectorsToRemove", JsonParser.parseString("[{\"selectorToRemove\":\".promo\"}]"));
        });
        WebSection home = (WebSection) showTabs(activity).getNavigationItems().get(0);
        // With the suffix left out, the agent must not end with the text "null".
        assertFalse(home.webView.getSettings().getUserAgentString().endsWith("null"));
        // The rule built from only a selector starts with its querySelectorAll and an if (true)
        // guard.
        assertTrue(((ItemList) activity.controller.pendingChecks.bucketFor(0)).items.stream().anyMatch(s -> s instanceof InjectedScript
                && ((InjectedScript) s).script.startsWith("var elems = document.querySelectorAll('.promo');elems.forEach(function(elem) {if (true) {")));
    }

    /** The running app given the bundled config as the test changes it; its login page shows again. */
    private static MainActivity loadedWith(Consumer<JsonObject> change) throws Exception {
        MainActivity activity = start();
        JsonObject json;
        // Reads the packaged config afresh, so each call edits a new copy and not one a previous
        // test changed.
        try (InputStreamReader in = new InputStreamReader(activity.getAssets().open("config.json"), StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(in).getAsJsonObject();
        }
        change.accept(json);
        // Loads the edited JSON into the running activity, which brings its login page back.
        MultiStepLoginViewTest.load(activity, json);
        return activity;
    }
}
