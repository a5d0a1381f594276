/*
 * Stores the given scope in the shared StateHolder before running block, so block sees that scope
 * on the holder.
 */
package app.state

import kotlinx.coroutines.CoroutineScope

class StateCollectorC(private val state: StateHolder, private val block: suspend (StateHolder) -> Unit) {

    suspend fun collect(scope: CoroutineScope) {
        state.scope = scope
        block.invoke(state)
    }
}
