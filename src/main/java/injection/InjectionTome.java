/*
 * One accessor, returning a raw list, is all a WebView needs to read the steps.
 */
package injection;

import java.util.List;

/**
 * The injection steps a WebView checks at each phase of a page load.
 */
public interface InjectionTome {
    List getScripts();
}
