package app.collections;

import java.net.URI;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Hands one page event to every URL handler, and parses URLs for the handlers' checks: the same
 * work as util.LoggedInStateCheck, under the names WebClientListener calls.
 */
public final class LoggedInStateCheck {
    private LoggedInStateCheck() {
    }

    public static void enqueue(List<?> listeners, Function1 action) {
        util.LoggedInStateCheck.applyToAll(listeners, action);
    }

    public static URI parseUri(String url) {
        return util.LoggedInStateCheck.parseUri(url);
    }
}
