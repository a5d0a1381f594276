/*
 * A plain holder. The WebViewHolder is final, and the other slots are untyped public fields that
 * other code reads and writes directly. Each reader therefore casts to the type it expects and
 * must allow for null.
 */
package webstate;

import webclient.WebViewHolder;

/**
 * What a CustomizableWebView's clients hand page events to. Every field but the holder is set by
 * the WebView's setters and may stay null.
 */
public final class CustomHelper {
    public final WebViewHolder webViewHolder;
    /** The InjectionTome. */
    public Object injectionTome;
    /** Tracks the tome's injections through a page load; replaced with each tome. */
    public Object eventTracker;
    /** The InterceptorGroup asked for each resource request. */
    public Object interceptors;
    /** The PageStateListener. */
    public Object pageStateListener;
    /** Decides, for a WebResourceRequest, whether the app takes the navigation. */
    public Object shouldOverrideUrl;
    public Object newWindowListener;

    public CustomHelper(WebViewHolder webViewHolder) {
        this.webViewHolder = webViewHolder;
    }
}
