/*
 * Plays the Home page's load by calling its WebView's clients in order: onPageStarted, the
 * bryj_build_section bridge's DOM report, progress 100 and onPageFinished, and then the section's
 * tick. It checks that the start script calls the DOM reporter and that the tick evaluates a
 * cart-count query. Feeding that query's callback the quoted text 3 must leave 3 as the websdk
 * bridge's cart state.
 */
package app.webview2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.webbridge.SessionCartJsBridge;

import com.mivario.pcrichard.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** The home page gets its scripts while it loads and while it shows; its cart counter feeds the cart count. */
public class PageInjectionTest extends AppTest {

    @Test
    public void scriptsRunAtTheirTimeAndTheCartCounterReadsThePage() throws Exception {
        WebSection home = (WebSection) start().getNavigationItems().get(0);
        ShadowWebView page = shadowOf(home.webView);
        String url = "https://www.pcrichard.example/";

        page.getWebViewClient().onPageStarted(home.webView, url, null);
        assertTrue(page.getLastEvaluatedJavascript().contains("window.bryj_build_section.reportDOMContentLoaded"));
        // The reporter runs once the DOM is there; the section's page listeners take no action on it.
        ((JsBridge) page.getJavascriptInterface("bryj_build_section")).reportDOMContentLoaded(url);

        page.getWebChromeClient().onProgressChanged(home.webView, 100);
        page.getWebViewClient().onPageFinished(home.webView, url);
        // The main screen's tick runs the continuous scripts of the page that shows.
        home.tick();
        assertTrue(page.getLastEvaluatedJavascript().contains("document.querySelector('.cart-count')"));
        // The page answers with the counter's text.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("\"3\"");
        // Drains the main looper so any posted cart update lands before lastState is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(3), ((SessionCartJsBridge) page.getJavascriptInterface("websdk")).cartRepository.lastState);
    }
}
