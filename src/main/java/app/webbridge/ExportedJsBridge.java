/*
 * JavaScript bridge named "exported" with no methods of its own.
 */
package app.webbridge;

import jsbridge.JsInterface;

public final class ExportedJsBridge implements JsInterface {
    @Override
    public final String getName() {
        return "exported";
    }
}
