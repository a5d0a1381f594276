// Stands in for firebase-perf's network request metric builder under a relocated name: keeps one request's timings; nothing is sent.
package metric;

import proto.RequestMetric;

public final class RequestMetricBuilder {
    public final RequestMetric.Builder messageBuilder = new RequestMetric.Builder();

    public RequestMetricBuilder setUrl(String url) {
        messageBuilder.i();
        // The URL is stored as given, without the stripping and truncation that firebase-perf
        // applies.
        messageBuilder.v.url = url;
        return this;
    }

    public RequestMetricBuilder setHttpMethod(String method) {
        messageBuilder.i();
        // The method is kept as a string; firebase-perf maps it to an enum value.
        messageBuilder.v.httpMethod = method;
        return this;
    }

    public RequestMetricBuilder setRequestStartTime(long time) {
        messageBuilder.i();
        messageBuilder.v.requestStartTime = time;
        return this;
    }

    public RequestMetricBuilder setResponseCode(int code) {
        messageBuilder.i();
        messageBuilder.v.responseCode = code;
        return this;
    }

    public RequestMetricBuilder setResponseContentType(String contentType) {
        messageBuilder.i();
        messageBuilder.v.responseContentType = contentType;
        return this;
    }

    public RequestMetricBuilder setResponsePayloadSize(long size) {
        messageBuilder.i();
        messageBuilder.v.responsePayloadSize = size;
        return this;
    }

    public RequestMetricBuilder setResponseCompletedTime(long time) {
        messageBuilder.i();
        messageBuilder.v.responseCompletedTime = time;
        return this;
    }

    public RequestMetric build() {
        return messageBuilder.build();
    }
}
