// Stands in for firebase-perf's transport manager (not served) under a relocated name: a plain stand-in.
package transport;

import logging.LogWriter;

public final class EventTransport {
    public static final LogWriter LOGGER = new LogWriter();

    // firebase-perf isn't served, so there is no backend to hand the metric to.
    public void send(Object payload, Object state) {
    }
}
