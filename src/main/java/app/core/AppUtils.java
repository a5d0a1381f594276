/*
 * Static helpers for the sections populator. buildScripts turns one web section's config plus the
 * config's shared scripts into a WebPageConfig, and dispatch runs one event action over a list of
 * observers.
 */
package app.core;

import app.config.ConfigScript;
import app.config.ConfigSection;
import app.config.ConfigStyle;
import app.config.FeatureBarcodeScanner;
import app.script.InjectedScript;
import app.script.ScriptPhase;
import app.webview2.BarcodeFeature;
import app.webview2.WebPageConfig;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * What the sections populator needs to build a web section's page settings and to tell observers.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * The page settings of one web section, taken from its config entry and the app's style. They
     * carry the config's shared scripts into the section's pages, and an agent suffix of the
     * app-wide one (title) followed by the section's own.
     */
    public static WebPageConfig buildScripts(ConfigSection section, List scripts, ConfigStyle style, String title) {
        // Stays null when no feature is a FeatureBarcodeScanner, and WebPageConfig then gets no
        // barcode setup.
        BarcodeFeature barcode = null;
        for (Object feature : section.features) {
            if (feature instanceof FeatureBarcodeScanner) {
                // The first barcode feature wins, as the nav bar shows one scanner button.
                FeatureBarcodeScanner scanner = (FeatureBarcodeScanner) feature;
                barcode = new BarcodeFeature(scanner.urlPattern, scanner.position);
                break;
            }
        }
        // The agent string is trimmed after joining, so title "A" with suffix "B" gives "A B", and
        // an empty suffix gives "A" without a trailing space.
        WebPageConfig page = new WebPageConfig(
                section.shouldPreventZooming,
                section.allowPullToRefresh,
                (title + " " + section.userAgentSuffix).trim(),
                section.shouldShowTransitionLoader,
                section.maxPercentageTransitionLoaderShown,
                section.shouldPreventScrollingWhileLoading,
                section.handlesUrls,
                barcode,
                section.externalLinkPolitic,
                style);
        for (Object shared : scripts) {
            // Each item must be a ConfigScript or the cast throws. An injection time outside 1 to
            // 3 indexes past the array below and throws ArrayIndexOutOfBoundsException, so no page
            // is returned.
            ConfigScript script = (ConfigScript) shared;
            // Injection time 1, 2 or 3 is Start, End or Continuous, as for a section's own scripts.
            ScriptPhase phase = new ScriptPhase[] {ScriptPhase.Start, ScriptPhase.End, ScriptPhase.Continuous}[script.injectionTime - 1];
            page.sharedScripts.add(new InjectedScript(script.source.code, phase, null, null, 12));
        }
        return page;
    }

    /** Runs the action with each observer, in list order. */
    public static void dispatch(List observers, Function1 action) {
        // Each observer is passed as the action's argument; the action's return value is dropped.
        for (Object observer : observers) {
            action.invoke(observer);
        }
    }
}
