// Stands in for the Play-services client's per-connection call context under a relocated name.
package app.session;

import java.util.HashMap;
import java.util.Map;

public final class CallContext {
    // The connected service client the calls run against.
    public final Object client;
    // Registered listeners by key; the null key is allowed.
    public final Map<Object, Object> listenerMap = new HashMap<>();

    public CallContext(Object client) {
        this.client = client;
    }
}
