/*
 * applyToAll runs a function over a snapshot of a listener list. parseUri turns a string into a
 * java.net.URI, or gives null.
 */
package util;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Hands one URL event to every URL handler, and parses URLs for the controller's checks.
 */
public final class LoggedInStateCheck {
    private LoggedInStateCheck() {
    }

    /**
     * Runs the action on each listener in list order; the action decides what each one hears. A
     * listener may detach itself when it hears its event, so the run goes over a copy.
     */
    public static void applyToAll(List<?> listeners, Function1 action) {
        // Only the snapshot is walked, so listeners added during the run are not reached until the
        // next call.
        for (Object listener : new ArrayList<>(listeners)) {
            action.invoke(listener);
        }
    }

    /** The URL as a URI, or null when it is null or does not parse. */
    public static URI parseUri(String url) {
        if (url == null) return null;
        try {
            return new URI(url);
        } catch (URISyntaxException e) {
            return null;
        }
    }
}
