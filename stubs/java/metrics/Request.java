// Stands in for a metrics request message (not served) under a relocated name: one header, body or trailer.
package metrics;

public final class Request {
    public Header header;
    public Body body;
    public Trailer trailer;

    public static RequestBuilder newBuilder() {
        return new RequestBuilder();
    }

    public static void setHeader(Request request, Header header) {
        request.header = header;
    }

    public static void setBody(Request request, Body body) {
        request.body = body;
    }

    public static void setTrailer(Request request, Trailer trailer) {
        request.trailer = trailer;
    }
}
