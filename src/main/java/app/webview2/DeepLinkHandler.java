/*
 * Single-method hook that routes a deep-link URL into a section.
 */
package app.webview2;

/**
 * Opens a deep link in a section, by the section's link policy.
 */
public interface DeepLinkHandler {
    void open(String url);
}
