package app.permission;

import java.util.ArrayList;
import java.util.Map;

/**
 * The permission requests waiting for an answer, oldest first. The activity's tick asks the
 * system for the head; a request leaves the queue once it is answered.
 */
public final class PermissionQueue {
    public final PermissionHelper helper;
    public final ArrayList requests = new ArrayList();

    public PermissionQueue(PermissionHelper helper) {
        this.helper = helper;
    }

    /** Ends the request without asking the system, e.g. when everything was already granted. */
    public final void complete(Object request, Object status) {
        requests.remove(request);
    }

    /** Ends the request with the system's answer, permission name to state. */
    public final void deliver(Object request, Map results) {
        requests.remove(request);
    }
}
