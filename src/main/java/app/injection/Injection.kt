package app.injection

/**
 * One script to run in a page now, and the handler that gets its result with the page's owner.
 */
class Injection(val script: String, val resultHandler: (Any?, Any?) -> Any?)
