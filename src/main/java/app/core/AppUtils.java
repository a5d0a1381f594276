package app.core;

import app.config.ConfigSection;
import app.config.ConfigStyle;
import app.config.FeatureBarcodeScanner;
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
     * The page settings of one web section, taken from its config entry and the app's style. The
     * shared scripts and the nav bar title are injected by the section's nav bar, not held here.
     */
    public static WebPageConfig buildScripts(ConfigSection section, List scripts, ConfigStyle style, String title) {
        BarcodeFeature barcode = null;
        for (Object feature : section.features) {
            if (feature instanceof FeatureBarcodeScanner) {
                // The first barcode feature wins, as the nav bar shows one scanner button.
                FeatureBarcodeScanner scanner = (FeatureBarcodeScanner) feature;
                barcode = new BarcodeFeature(scanner.urlPattern, scanner.position);
                break;
            }
        }
        return new WebPageConfig(
                section.shouldPreventZooming,
                section.allowPullToRefresh,
                section.userAgentSuffix,
                section.shouldShowTransitionLoader,
                section.maxPercentageTransitionLoaderShown,
                section.shouldPreventScrollingWhileLoading,
                section.handlesUrls,
                barcode,
                section.externalLinkPolitic,
                style);
    }

    /** Runs the action with each observer, in list order. */
    public static void dispatch(List observers, Function1 action) {
        for (Object observer : observers) {
            action.invoke(observer);
        }
    }
}
