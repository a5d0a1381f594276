package webui;

/**
 * Shows a page's full-screen custom view (video); the WebView keeps none.
 */
public interface CustomViewDelegate {
}
