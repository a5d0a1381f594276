/*
 * Serves a stylesheet and a page from a local JDK HttpServer and asks Home's WebViewClient to
 * intercept both. For the stylesheet request, marked by a .css path and a CSS Accept header, the
 * client returns its own response whose body is the server's CSS, then a newline, then the
 * section's configured CSS rule. For the HTML page it returns null, so the WebView fetches the
 * page itself.
 */
package app.webview3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import app.webview2.PageRequest;
import app.webview2.WebSection;

import com.mivario.pcrichard.AppTest;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The home section's stylesheets come back with its config CSS at their end; its pages pass untouched. */
public class WebViewNavigationClientTest extends AppTest {

    @Test
    public void homeStylesheetsGetTheSectionCss() throws Exception {
        // Port 0 takes a free port on the loopback address; getAddress reports it below for the
        // base URL.
        HttpServer site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        site.createContext("/", exchange -> {
            // Answers by path: .css paths get a small stylesheet with a charset in its
            // Content-Type, and any other path gets a bare HTML page.
            boolean css = exchange.getRequestURI().getPath().endsWith(".css");
            byte[] body = (css ? "a{color:red}" : "<html></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", css ? "text/css; charset=utf-8" : "text/html");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        site.start();
        try {
            WebSection home = (WebSection) start().getNavigationItems().get(0);
            WebViewClient client = shadowOf(home.webView).getWebViewClient();
            String base = "http://127.0.0.1:" + site.getAddress().getPort();

            WebResourceResponse sheet = client.shouldInterceptRequest(home.webView, new PageRequest(base + "/site.css", "text/css,*/*;q=0.1"));
            // The charset parameter is dropped: the MIME type comes back as text/css alone.
            assertEquals("text/css", sheet.getMimeType());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            sheet.getData().transferTo(body);
            assertEquals("a{color:red}\nheader.site-header {display: none;}", body.toString("UTF-8"));

            assertNull(client.shouldInterceptRequest(home.webView, new PageRequest(base + "/index.html")));
        } finally {
            // stop(0) closes the server at once, even after a failed assertion, so the port is
            // freed.
            site.stop(0);
        }
    }
}
