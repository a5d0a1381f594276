// Stand-in for datatransport backend-cct 3.1.9 CctTransportBackend.HttpRequest: endpoint, API key and the batched log request body.
package app.transport;

import java.net.URL;

public final class UploadRequest {
    public final URL url;
    public final Object payload;
    public final String apiKey;

    public UploadRequest(URL url, Object payload, String apiKey) {
        this.url = url;
        this.payload = payload;
        this.apiKey = apiKey;
    }
}
