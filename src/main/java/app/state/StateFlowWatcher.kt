/*
 * Loops without end over pointer events from source, on the Main pass or the Initial pass
 * depending on mainDispatch, and notifies target for most of them.
 */
package app.state

import androidx.compose.ui.input.pointer.PointerEventPass
import geometry.TouchPadding
import util.AppUtils

class StateFlowWatcher(private val mainDispatch: Boolean, private val target: StateTarget) {
    suspend fun watch(source: StateSource) {
        val pass: PointerEventPass = if (mainDispatch) PointerEventPass.Main else PointerEventPass.Initial
        while (true) {
            val ev = source.awaitEvent(pass)
            val isDragStart: Boolean = ev.type == 2 && AppUtils.isOutOfBounds(ev.changes[0], source.host.size, TouchPadding.ZERO)
            val isDrop = ev.type == 5
            // handle(null) runs for every event except type 5 and type-2 events whose first change
            // lies outside the host size.
            if (!isDrop && !isDragStart) {
                target.handle(null)
            }
        }
    }
}
