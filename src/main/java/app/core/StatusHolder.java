/*
 * One mutable slot, null until a failed attempt stores a status.
 */
package app.core;

/**
 * Holds the status that a failed biometric attempt reports to MultiCallbackHandler.onFailure.
 */
public final class StatusHolder {
    public Object status;
}
