/*
 * Page settings for one web section, read by WebViewController: the external link policy drives
 * openUrl, shouldShowTransitionLoader gates the progress view, and sharedScripts is injected into
 * each page. equals, hashCode and toString cover the ten constructor fields and leave out
 * sharedScripts. So two configs that differ only in their shared scripts compare equal and hash
 * alike. sharedScripts starts empty and is the only field that is filled after construction.
 */
package app.webview2;

import app.config.ConfigHelpers;
import app.config.ConfigStyle;
import app.config.ExternalLinkPolicy;

import java.util.ArrayList;
import java.util.List;

public final class WebPageConfig {

    public final boolean allowPullToRefresh;

    /**
     * Nullable: hashCode adds 0 for it when absent, and toString prints null.
     */
    public final BarcodeFeature barcodeScannerButtonPattern;

    public final ConfigStyle configStyle;

    /**
     * Supplies the ordered custom LinkRule list and the sameDomain and differentDomain fallbacks
     * that WebViewController.openUrl reads. hashCode and the controller both dereference it, so it
     * must be non-null.
     */
    public final ExternalLinkPolicy externalLinkPolitic;

    /**
     * hashCode calls hashCode on this list directly, so it must be non-null whenever the config is
     * hashed.
     */
    public final List handlesUrls;

    public final int maxPercentageTransitionLoaderShown;

    public final boolean shouldPreventScrollingWhileLoading;

    public final boolean shouldPreventZooming;

    /**
     * When true, WebViewController.showTransitionLoaderIfNeeded shows the section's progress view.
     * When false, that call does nothing.
     */
    public final boolean shouldShowTransitionLoader;

    public final String userAgentSuffix;

    /**
     * The config's shared scripts (InjectedScript), which the section's pages inject beside their
     * own.
     */
    public final ArrayList sharedScripts = new ArrayList();

    /**
     * The parameter order differs from the field order. barcodeFeature is stored as
     * barcodeScannerButtonPattern and externalLinkPolicy as externalLinkPolitic.
     */
    public WebPageConfig(
            boolean shouldPreventZooming,
            boolean allowPullToRefresh,
            String userAgentSuffix,
            boolean shouldShowTransitionLoader,
            int maxPercentageTransitionLoaderShown,
            boolean shouldPreventScrollingWhileLoading,
            List handlesUrls,
            BarcodeFeature barcodeFeature,
            ExternalLinkPolicy externalLinkPolicy,
            ConfigStyle configStyle
    ) {
        com.google.gson.internal.bind.a_2.H(configStyle, "configStyle");
        this.shouldPreventZooming = shouldPreventZooming;
        this.allowPullToRefresh = allowPullToRefresh;
        this.userAgentSuffix = userAgentSuffix;
        this.shouldShowTransitionLoader = shouldShowTransitionLoader;
        this.maxPercentageTransitionLoaderShown = maxPercentageTransitionLoaderShown;
        this.shouldPreventScrollingWhileLoading = shouldPreventScrollingWhileLoading;
        this.handlesUrls = handlesUrls;
        this.barcodeScannerButtonPattern = barcodeFeature;
        this.externalLinkPolitic = externalLinkPolicy;
        this.configStyle = configStyle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebPageConfig)) {
            return false;
        }
        WebPageConfig webPageConfig = (WebPageConfig) obj;
        return this.shouldPreventZooming == webPageConfig.shouldPreventZooming && this.allowPullToRefresh == webPageConfig.allowPullToRefresh && com.google.gson.internal.bind.a_2.t(this.userAgentSuffix, webPageConfig.userAgentSuffix) && this.shouldShowTransitionLoader == webPageConfig.shouldShowTransitionLoader && this.maxPercentageTransitionLoaderShown == webPageConfig.maxPercentageTransitionLoaderShown && this.shouldPreventScrollingWhileLoading == webPageConfig.shouldPreventScrollingWhileLoading && com.google.gson.internal.bind.a_2.t(this.handlesUrls, webPageConfig.handlesUrls) && com.google.gson.internal.bind.a_2.t(this.barcodeScannerButtonPattern, webPageConfig.barcodeScannerButtonPattern) && com.google.gson.internal.bind.a_2.t(this.externalLinkPolitic, webPageConfig.externalLinkPolitic) && com.google.gson.internal.bind.a_2.t(this.configStyle, webPageConfig.configStyle);
    }

    /**
     * Chains the fields in constructor order. Each step adds the next field's hash to the running
     * value times 31, and booleans count as 1 or 0. Example: with both leading flags true, 1*31 =
     * 31, and (31 + 1)*31 = 992 is the running value passed to hashString for the user-agent
     * suffix.
     */
    public final int hashCode() {
        int preventZooming = this.shouldPreventZooming ? 1 : 0;
        int result = preventZooming * 31;
        int pullToRefresh = this.allowPullToRefresh ? 1 : 0;
        int hashString = ConfigHelpers.hashString(this.userAgentSuffix, (result + pullToRefresh) * 31, 31);
        int showLoader = this.shouldShowTransitionLoader ? 1 : 0;
        int hashInt = ConfigHelpers.hashInt(this.maxPercentageTransitionLoaderShown, (hashString + showLoader) * 31, 31);
        int preventScrolling = this.shouldPreventScrollingWhileLoading ? 1 : 0;
        int hashCode = (this.handlesUrls.hashCode() + ((hashInt + preventScrolling) * 31)) * 31;
        BarcodeFeature barcodeFeature = this.barcodeScannerButtonPattern;
        // A null barcode feature contributes 0. configStyle is added last without a further
        // multiply.
        return this.configStyle.hashCode() + ((this.externalLinkPolitic.hashCode() + ((hashCode + (barcodeFeature == null ? 0 : barcodeFeature.hashCode())) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("WebPageConfig(shouldPreventZooming=");
        sb.append(this.shouldPreventZooming);
        sb.append(", allowPullToRefresh=");
        sb.append(this.allowPullToRefresh);
        sb.append(", userAgentSuffix=");
        sb.append(this.userAgentSuffix);
        sb.append(", shouldShowTransitionLoader=");
        sb.append(this.shouldShowTransitionLoader);
        sb.append(", maxPercentageTransitionLoaderShown=");
        sb.append(this.maxPercentageTransitionLoaderShown);
        sb.append(", shouldPreventScrollingWhileLoading=");
        sb.append(this.shouldPreventScrollingWhileLoading);
        sb.append(", handlesUrls=");
        sb.append(this.handlesUrls);
        sb.append(", barcodeScannerButtonPattern=");
        sb.append(this.barcodeScannerButtonPattern);
        sb.append(", externalLinkPolitic=");
        sb.append(this.externalLinkPolitic);
        sb.append(", configStyle=");
        sb.append(this.configStyle);
        // The closing parenthesis is appended after building, giving the same Name(field=value,
        // ...) shape as BarcodeFeature.toString.
        return sb.toString() + ")";
    }
}
