/*
 * Two-step contract for answering a WebView request locally: a yes-or-no test for each request,
 * then an open that reads the given connection and may fail with IOException.
 */
package intercept;

import android.webkit.WebResourceRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Serves a WebView resource request itself: the navigation client opens the connection for a
 * request that matcher accepts and answers with the stream that open returns.
 */
public interface Interceptor {
    boolean matcher(WebResourceRequest request);

    InputStream open(HttpURLConnection connection) throws IOException;
}
