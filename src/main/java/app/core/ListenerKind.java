/*
 * Each constant is an action over a plugin listener that ignores the listener and gives null,
 * whatever kind is asked.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Which list a plugin listener is asked for when a config is applied (see
 * LoginListenerImpl.collectInto). No plugin listener type gives any of them, so each answers none.
 */
public enum ListenerKind implements Function1 {
    JS_FILES,
    CSS_FILES,
    JS_INJECTIONS,
    JS_INTERFACES,
    INTERCEPTORS;

    @Override
    public Object invoke(Object listener) {
        return null;
    }
}
