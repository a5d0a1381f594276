/*
 * Casts the incoming StateEvent to a StateHolder and has it collect with a StateFlowWatcher built
 * from mainDispatch and target.
 */
package app.state

class StateFlowLauncher(
    private val mainDispatch: Boolean,
    private val target: StateTarget,
) {

    suspend fun launch(event: StateEvent) {
        val holder: StateHolder = event as StateHolder
        holder.collect(StateFlowWatcher(mainDispatch, target))
    }
}
