// Stands in for firebase-perf's network request metric message under a relocated name: plain fields, sent nowhere.
package proto;

public final class RequestMetric {
    public String url;
    public String httpMethod;
    public int responseCode;
    public String responseContentType;
    /**
     * Here -1 marks an unset size; the protobuf message tracks presence separately and defaults to
     * 0.
     */
    public long responsePayloadSize = -1;
    // Absolute start in microseconds; the other times are microseconds after it.
    public long requestStartTime;
    public long responseStartTime;
    public long responseCompletedTime;

    public static void setResponseStartTime(RequestMetric metric, long time) {
        metric.responseStartTime = time;
    }

    RequestMetric copy() {
        RequestMetric copy = new RequestMetric();
        copy.url = url;
        copy.httpMethod = httpMethod;
        copy.responseCode = responseCode;
        copy.responseContentType = responseContentType;
        copy.responsePayloadSize = responsePayloadSize;
        copy.requestStartTime = requestStartTime;
        copy.responseStartTime = responseStartTime;
        copy.responseCompletedTime = responseCompletedTime;
        return copy;
    }

    /**
     * Copy-on-write builder: v is the message being filled; i() must run before each change so
     * that a message already handed out by build() is never changed afterwards.
     */
    public static final class Builder {
        public RequestMetric v = new RequestMetric();
        private boolean built;

        public void i() {
            if (built) {
                v = v.copy();
                built = false;
            }
        }

        public RequestMetric build() {
            built = true;
            return v;
        }
    }
}
