/*
 * Mutable holder of a single pending deep-link callback.
 */
package callbacks;

/**
 * Holds the callback that a deep link is handed to once the screen can open it.
 */
public final class CallbackRegistry {
    /**
     * Untyped, and null until something assigns it.
     */
    public Object callback;
}
