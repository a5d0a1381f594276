/*
 * Builds a UrlActionHandler for each kind from 0 to 5, each with its own URL, and invokes it on a
 * listener that records every callback as text. The expected list shows that kind 2 calls
 * onPageStarted, kinds 3 and 5 call onPageFinished and kind 4 calls onUrlVisited, while kinds 0
 * and 1 call nothing. The test runs under Robolectric with the plain Application rather than
 * AppTest.
 */
package app.webview2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;

import app.errors.LoadError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listeners.WebPageListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A section's page listeners hear its page events; the override and DOMContentLoaded fan-outs notify nobody. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlActionHandlerTest {

    @Test
    public void eachKindReachesItsListenerEvent() {
        List<String> heard = new ArrayList<>();
        // Every callback writes a distinct tag, and the page callbacks add the URL, so one list
        // shows both which event fired and for which kind.
        WebPageListener listener = new WebPageListener() {
            public void onPageStarted(String url) { heard.add("started " + url); }
            public void onPageFinished(String url) { heard.add("finished " + url); }
            public void onUrlVisited(String url) { heard.add("visited " + url); }
            public void onProgressChanged(int progress, String url) { heard.add("progress " + url); }
            public void onHttpResponse(WebResourceResponse response) { heard.add("http"); }
            public void onWebError(LoadError error) { heard.add("error"); }
            public void onSslError(SslError error, SslErrorHandler handler) { heard.add("ssl"); }
            public void onHttpAuth(HttpAuthHandler handler) { heard.add("auth"); }
        };
        // Kinds run in ascending order on one listener, so the expected list is in kind order; any
        // extra or missing callback changes its length and fails the test.
        for (int kind = 0; kind <= 5; kind++) {
            new UrlActionHandler("https://shop.example/p" + kind, kind).invoke(listener);
        }
        assertEquals(Arrays.asList("started https://shop.example/p2", "finished https://shop.example/p3",
                "visited https://shop.example/p4", "finished https://shop.example/p5"), heard);
    }
}
