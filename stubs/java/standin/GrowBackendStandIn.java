// Stand-in for the Grow SDK backend (/api/configuration, /api/events, /api/attributes, /api/deviceInfo,
// /api/campaigns, /api/campaign/<id>, /api/campaignEvents, /api/registerQaDevice): a local HTTP server
// on 127.0.0.1 that keeps what it receives and answers from what it keeps. Used by tests only.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GrowBackendStandIn implements AutoCloseable {

    /** One request as received. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String query;
        public final String authorization;
        public final String qaDevice;
        public final String body;

        Received(String method, String path, String query, String authorization, String qaDevice, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.authorization = authorization;
            this.qaDevice = qaDevice;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final List<Received> received = new ArrayList<>();
    // Extra top-level fields of the configuration answer (appLaunchTimeOut, blacklist, isQaDevice...).
    private final Map<String, String> configurationFields = new LinkedHashMap<>();
    private final Map<String, Integer> statusByPath = new ConcurrentHashMap<>();
    private final List<String> campaigns = new ArrayList<>();
    private final Map<String, byte[]> campaignAssets = new ConcurrentHashMap<>();

    public GrowBackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** host:port, as the SDK's configuration domain and as the data domain the server hands out. */
    public String domain() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** A raw JSON value for a top-level field of the configuration answer. */
    public synchronized void putConfigurationField(String name, String jsonValue) {
        configurationFields.put(name, jsonValue);
    }

    /** Every later request to this path is answered with this status and no body. */
    public void answerWithStatus(String path, int status) {
        statusByPath.put(path, status);
    }

    /** A campaign (its JSON text) that /api/campaigns lists from now on. */
    public synchronized void addCampaign(String campaignJson) {
        campaigns.add(campaignJson);
    }

    /** The zip served at /api/campaign/<id>. */
    public void putCampaignAssets(String id, byte[] zip) {
        campaignAssets.put(id, zip);
    }

    public synchronized List<Received> received(String path) {
        List<Received> out = new ArrayList<>();
        for (Received r : received) {
            if (r.path.equals(path)) {
                out.add(r);
            }
        }
        return out;
    }

    /** Waits until at least count requests to path were received; returns them. */
    public synchronized List<Received> await(String path, int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        List<Received> out = received(path);
        while (out.size() < count && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
            out = received(path);
        }
        return out;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Received request = new Received(exchange.getRequestMethod(), path, exchange.getRequestURI().getQuery(),
                exchange.getRequestHeaders().getFirst("Authorization"),
                exchange.getRequestHeaders().getFirst("Is-Qa-Device"), body);
        int status;
        byte[] answer;
        synchronized (this) {
            received.add(request);
            notifyAll();
            Integer forced = statusByPath.get(path);
            if (forced != null) {
                status = forced;
                answer = new byte[0];
            } else if (path.equals("/api/configuration")) {
                status = 200;
                answer = configurationAnswer().getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/api/campaigns")) {
                status = 200;
                answer = campaignsAnswer().getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/api/campaign/")) {
                byte[] zip = campaignAssets.get(path.substring("/api/campaign/".length()));
                status = zip != null ? 200 : 404;
                answer = zip != null ? zip : new byte[0];
            } else if (path.equals("/api/registerQaDevice")) {
                status = 204;
                answer = new byte[0];
            } else {
                // events, attributes, deviceInfo, campaignEvents: kept; the answer counts what this path got.
                status = 200;
                answer = ("{\"received\":" + received(path).size() + "}").getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    // The data domain is this server itself (the SDK in test mode uses it without a prefix).
    private String configurationAnswer() {
        StringBuilder json = new StringBuilder("{\"domain\":\"").append(domain()).append('"');
        for (Map.Entry<String, String> field : configurationFields.entrySet()) {
            json.append(",\"").append(field.getKey()).append("\":").append(field.getValue());
        }
        return json.append('}').toString();
    }

    // A JSON array of strings, each one campaign's JSON.
    private String campaignsAnswer() {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < campaigns.size(); i++) {
            if (i > 0) {
                json.append(',');
            }
            json.append(org.json.JSONObject.quote(campaigns.get(i)));
        }
        return json.append(']').toString();
    }
}
