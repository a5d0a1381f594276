package app.webview3;

import app.injection.InjectionHandler;

/**
 * An injection owner whose script results go to a handler that takes the owner itself
 * (JsResultCallback's kind 2).
 */
public interface ChromeHost extends InjectionHandler {
}
