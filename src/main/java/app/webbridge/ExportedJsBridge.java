package app.webbridge;

import jsapi.JsInterface;

/**
 * Registers under the name "exported" and exposes no script-callable methods.
 */
public final class ExportedJsBridge implements JsInterface {
    @Override
    public final String getName() {
        return "exported";
    }
}
