/*
 * Holds one parsed section of the config as final fields, filled once by the constructor and never
 * changed here. AppUtils.buildScripts copies the web-view settings (zoom, pull to refresh, loader,
 * agent suffix, handled URLs, link policy) into a WebPageConfig, and CssInterceptorRegistry.attach
 * reads webContents.css.
 */
package app.config;

import images.ButtonIcon;

import java.util.List;

/**
 * One tab of the app: what it shows (type, start URL), its tab bar images, its navigation bar
 * and buttons, and how its web view treats pages and links.
 */
public final class ConfigSection {
    public final String identifier;
    public final int type;
    public final String title;
    public final String url;
    public final ButtonIcon image;
    public final ButtonIcon activeImage;
    /**
     * Scanned by AppUtils.buildScripts for a FeatureBarcodeScanner; a section with none gets a
     * null barcode setting in its page config.
     */
    public final List features;
    /** Null when the section takes the config-wide navigation bar. */
    public final ButtonIcon navigationBar;
    public final NavigationBarButtons navigationButtons;
    /**
     * Its css list, when not empty, becomes a stylesheet interceptor for this section's pages.
     */
    public final WebContents webContents;
    public final boolean allowPullToRefresh;
    public final boolean shouldPreventZooming;
    public final boolean shouldPreventScrollingWhileLoading;
    public final boolean shouldShowTransitionLoader;
    public final int maxPercentageTransitionLoaderShown;
    /**
     * Appended after the app-wide agent with one space between and the result trimmed, so an empty
     * suffix leaves the app-wide agent unchanged.
     */
    public final String userAgentSuffix;
    public final List handlesUrls;
    public final ExternalLinkPolicy externalLinkPolitic;

    public ConfigSection(String identifier, int type, String title, String url, ButtonIcon image, ButtonIcon activeImage,
                         List features, ButtonIcon navigationBar, NavigationBarButtons navigationButtons, WebContents webContents,
                         boolean allowPullToRefresh, boolean shouldPreventZooming, boolean shouldPreventScrollingWhileLoading,
                         boolean shouldShowTransitionLoader, int maxPercentageTransitionLoaderShown, String userAgentSuffix,
                         List handlesUrls, ExternalLinkPolicy externalLinkPolitic) {
        // Lists are stored as given, not copied, so a caller that changes them later changes the
        // section.
        this.identifier = identifier;
        this.type = type;
        this.title = title;
        this.url = url;
        this.image = image;
        this.activeImage = activeImage;
        this.features = features;
        this.navigationBar = navigationBar;
        this.navigationButtons = navigationButtons;
        this.webContents = webContents;
        this.allowPullToRefresh = allowPullToRefresh;
        this.shouldPreventZooming = shouldPreventZooming;
        this.shouldPreventScrollingWhileLoading = shouldPreventScrollingWhileLoading;
        this.shouldShowTransitionLoader = shouldShowTransitionLoader;
        this.maxPercentageTransitionLoaderShown = maxPercentageTransitionLoaderShown;
        this.userAgentSuffix = userAgentSuffix;
        this.handlesUrls = handlesUrls;
        this.externalLinkPolitic = externalLinkPolitic;
    }
}
