/*
 * Fixed-answer WebResourceRequest: a main-frame GET with a user gesture, not a redirect, carrying
 * one Accept header that defaults to text/html.
 */
package app.webview2;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import java.util.HashMap;
import java.util.Map;

/** A request as a WebView hands it to its client, for tests that play the page's part. */
public final class PageRequest implements WebResourceRequest {
    private final String url;
    private final Map<String, String> headers = new HashMap<>();

    public PageRequest(String url, String accept) {
        this.url = url;
        // Tests that stand for a stylesheet load pass a CSS Accept value here.
        headers.put("Accept", accept);
    }

    public PageRequest(String url) {
        this(url, "text/html");
    }

    public Uri getUrl() { return Uri.parse(url); }
    public boolean isForMainFrame() { return true; }
    public boolean isRedirect() { return false; }
    public boolean hasGesture() { return true; }
    public String getMethod() { return "GET"; }
    /**
     * Returns the live field, so header changes made by the client under test show in later calls.
     */
    public Map<String, String> getRequestHeaders() { return headers; }
}
