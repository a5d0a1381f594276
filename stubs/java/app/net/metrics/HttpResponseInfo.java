// Stands in for firebase-perf's Apache-client response helpers under a relocated name.
package app.net.metrics;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public final class HttpResponseInfo {
    // Null when the header is missing or not a number.
    public static Long getContentLength(HttpResponse response) {
        Header header = response.getFirstHeader("content-length");
        if (header == null) {
            return null;
        }
        try {
            return Long.parseLong(header.getValue().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String getContentType(HttpResponse response) {
        Header header = response.getFirstHeader("content-type");
        return header == null ? null : header.getValue();
    }

    private HttpResponseInfo() {}
}
