/*
 * Holds pending permission requests in insertion order. request wraps the names in a
 * PermissionRequest2 with a new code and appends it. complete and deliver both take a request out
 * and then call its owner: complete passes the request's own map and deliver passes the answer
 * map. Removal goes by equals, and the owner is called even when the request was no longer queued.
 */
package app.permission;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import nativeview.bridge.PermissionState;

/**
 * The permission requests waiting for an answer, oldest first. The activity's tick asks the
 * system for the head; a request leaves the queue once it is answered.
 */
public final class PermissionQueue {
    public final PermissionHelper helper;
    public final ArrayList requests = new ArrayList();

    // Request codes handed to the system; each request gets its own so its answer finds it.
    private int nextRequestCode = 1;

    public PermissionQueue(PermissionHelper helper) {
        this.helper = helper;
    }

    /**
     * Queues a request for the permissions; the activity's tick asks the system for them (state 2 =
     * to be asked) and owner is told the answer. The system answers at once for those already held.
     */
    public final void request(List permissions, Function1 owner) {
        // LinkedHashMap keeps the names in the given order; a name given twice becomes one entry.
        LinkedHashMap extras = new LinkedHashMap();
        for (Object name : permissions) {
            extras.put(name, PermissionState.DENIED);
        }
        // Codes run 1, 2, 3 and on in call order, so each request has its own.
        PermissionRequest2 request = new PermissionRequest2(nextRequestCode++, extras, owner);
        request.refCount = 2;
        requests.add(request);
    }

    /** Ends the request without asking the system, e.g. when everything was already granted. */
    public final void complete(Object request, Object status) {
        requests.remove(request);
        // Nothing was asked, so the owner gets the states the request started with.
        if (request instanceof PermissionRequest2) {
            ((Function1) ((PermissionRequest2) request).owner).invoke(((PermissionRequest2) request).extras);
        }
    }

    /** Ends the request with the system's answer, permission name to state. */
    public final void deliver(Object request, Map results) {
        requests.remove(request);
        if (request instanceof PermissionRequest2) {
            ((PermissionRequest2) request).owner.invoke(results);
        }
    }
}
