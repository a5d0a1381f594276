package app.script

/**
 * Gets a script's result and the owner of the page it ran in.
 */
typealias ScriptResultHandler = (Any?, Any?) -> Any?
