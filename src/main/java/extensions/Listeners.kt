/*
 * Calls action synchronously on the caller's thread; an exception from one listener stops the
 * rest.
 */
package extensions

/** Runs [action] on each listener, in the order they were added. */
fun <T> notifyListeners(listeners: List<T>, action: (T) -> Unit) {
    listeners.forEach(action)
}
