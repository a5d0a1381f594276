/*
 * Singleton Function1 that formats one ConfigCssItem as its selector, a space, and its properties
 * in braces, ready for joining into a stylesheet.
 */
package formatting;

import app.config.ConfigCssItem;

import kotlin.jvm.functions.Function1;

/**
 * Writes one config CSS item as a rule, "selector {properties}".
 */
public final class CssJoiner implements Function1<Object, CharSequence> {
    public static final CssJoiner INSTANCE = new CssJoiner();

    private CssJoiner() {
    }

    @Override
    public CharSequence invoke(Object item) {
        ConfigCssItem cssItem = (ConfigCssItem) item;
        // Example: selector "a" with properties "color:red" gives "a {color:red}"; no semicolon or
        // separator is added.
        return cssItem.selector + " {" + cssItem.properties + '}';
    }
}
