package app.util;

/**
 * How a queued permission request ended when the queue completes it.
 */
public enum RequestStatus {
    /** Nothing was left to ask: every permission of the request was already granted. */
    EMPTY
}
