package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.AppUpdateChecker;
import app.script.InjectedScript;
import app.script.ItemList;
import app.script.SelectorScript;

import com.mivario.pcrichard.MainActivity;
import com.mivario.pcrichard.PCRichardApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import registry.StatusCheck;

import standin.ConfigStorageServer;

/** The home section of the bundled config gets its CSS, its selectorsToRemove rules and its cart counter script. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PCRichardApp.class)
public class ScriptBundleBuilderTest {

    @After
    public void stopContainer() {
        StatusCheck.current = null;
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void homeSectionScriptsComeFromItsConfig() throws Exception {
        MainActivity activity;
        try (ConfigStorageServer updates = new ConfigStorageServer()) {
            AppUpdateChecker.setUpdatesBase(updates.url("/prod-apps/android/"));
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (int i = 0; i < 500 && activity.getNavigationItems().isEmpty(); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
        }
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
