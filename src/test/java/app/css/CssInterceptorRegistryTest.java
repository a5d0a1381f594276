/*
 * Starts a loopback HTTP server that serves a small stylesheet and attaches the CSS interceptor
 * for two sections to separate groups of an InterceptorRegistry. The section without CSS gets no
 * interceptor. The other gets one that matches only stylesheet requests and serves the original
 * stylesheet with the section's rule appended.
 */
package app.css;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.config.ConfigCssItem;
import app.config.ConfigSection;
import app.config.WebContents;
import app.core.InterceptorGroup;
import app.core.InterceptorRegistry;
import app.webview2.PageRequest;

import com.sun.net.httpserver.HttpServer;

import intercept.Interceptor;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A section's config CSS reaches its pages at the end of every stylesheet they load, and only theirs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CssInterceptorRegistryTest {

    /**
     * Builds a minimal section whose web contents carry only the given CSS list; the other
     * constructor arguments are fixed values the test never checks.
     */
    private static ConfigSection section(List css) {
        WebContents contents = new WebContents(null, Collections.emptyList(), css, Collections.emptyList());
        return new ConfigSection("home", 1, "Home", "http://127.0.0.1/", null, null, Collections.emptyList(), null, null,
                contents, false, false, false, false, 0, "", Collections.emptyList(), null);
    }

    @Test
    public void appendsTheSectionCssToItsStylesheets() throws Exception {
        // Port 0 lets the system pick a free port, which getAddress() reads back when the URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/site.css", exchange -> {
            byte[] body = "body{margin:0}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/css");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            InterceptorRegistry registry = new InterceptorRegistry();
            CssInterceptorRegistry.attach(registry.getInterceptorList(0),
                    section(Arrays.asList(new ConfigCssItem("hide", ".promo", "display:none"))));
            // A section with an empty CSS list is attached too, to show that attach adds nothing
            // for it.
            CssInterceptorRegistry.attach(registry.getInterceptorList(1), section(Collections.emptyList()));

            assertTrue(registry.getInterceptorList(1).getInterceptors().isEmpty());
            InterceptorGroup group = registry.getInterceptorList(0);
            assertEquals(1, group.getInterceptors().size());
            Interceptor interceptor = group.getInterceptors().get(0);

            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/site.css";
            // The matcher decides from the request's second value: the HTML one is refused and the
            // text/css one is taken, although both name the same URL.
            assertFalse(interceptor.matcher(new PageRequest(url, "text/html,application/xhtml+xml")));
            assertTrue(interceptor.matcher(new PageRequest(url, "text/css,*/*;q=0.1")));

            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            ByteArrayOutputStream served = new ByteArrayOutputStream();
            // open reads the stylesheet through the given connection and returns the body with the
            // section CSS added. The stream is closed before the connection is disconnected.
            try (InputStream in = interceptor.open(connection)) {
                in.transferTo(served);
            } finally {
                connection.disconnect();
            }
            // The rule follows a newline, written as selector, a space and the declarations in
            // braces: ".promo" with "display:none" gives ".promo {display:none}". The item's first
            // field, "hide", does not appear in the output.
            assertEquals("body{margin:0}\n.promo {display:none}", served.toString("UTF-8"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
