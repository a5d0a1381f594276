/*
 * Callbacks for an integer state; IntStateHolder reaches them through StateAction, always passing
 * the new value.
 */
package app.core;

public interface IntStateListener {
    void onStateEntered(int state);
    void onStateExited(int state);
}
