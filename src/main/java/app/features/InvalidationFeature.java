/*
 * Holds the callback to run and a triggered flag that is false at creation and mutable.
 */
package app.features;

import injection.ScriptCallback;

/**
 * Runs its callback for each non-empty page-check result (LambdaAction case 4); triggered records
 * that it ran.
 */
public final class InvalidationFeature {
    public final ScriptCallback callback;
    public boolean triggered;

    public InvalidationFeature(ScriptCallback callback) {
        this.callback = callback;
    }
}
