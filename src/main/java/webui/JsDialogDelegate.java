package webui;

/**
 * How a WebView shows a page's JS dialogs; the default leaves them to its chrome client.
 */
public class JsDialogDelegate {
}
