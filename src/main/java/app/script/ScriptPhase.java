/*
 * Phases a step is asked about; SelectorScript treats Start and End as bracketing a page load.
 */
package app.script;

public enum ScriptPhase {
    Continuous,
    Start,
    End
}
