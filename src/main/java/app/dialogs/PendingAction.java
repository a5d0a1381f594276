/*
 * One no-argument callback with no result; callers decide when to run it.
 */
package app.dialogs;

/**
 * An action held back until the dialog that delays it is done.
 */
public interface PendingAction {
    void execute();
}
