/*
 * Receives a ScriptContinuation through its single deliver method.
 */
package app.script;

public interface ScriptCallback {
    void deliver(ScriptContinuation continuation);
}
