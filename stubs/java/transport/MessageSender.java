// Stands in for firebase-perf's transport manager (not served) under a relocated name: a plain stand-in.
package transport;

import metrics.RequestBuilder;
import metrics.SendContext;
import perf.Diagnostics;

public final class MessageSender {
    public static final Diagnostics DIAGNOSTICS = new Diagnostics();

    // firebase-perf isn't served, so there is no backend to hand the metric to.
    public void send(RequestBuilder request, SendContext context) {
    }
}
