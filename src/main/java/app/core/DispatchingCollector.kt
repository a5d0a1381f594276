/*
 * A FlowCollector whose kind selects how each value reaches delegate: kind 0 calls a Boolean
 * function, kind 1 forwards maps to another collector, kind 2 passes a Float to b1_2, and any
 * other kind sends to a channel with null replaced by ButtonIcon.NULL_MARKER.
 */
package app.core

import androidx.compose.ui.platform.b1_2
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import ui.ButtonIcon

class DispatchingCollector(
    private val kind: Int,
    private val delegate: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (delegate as (Boolean) -> Unit).invoke(value as Boolean)
            1 -> {
                // Empty maps are dropped and never reach the delegate collector.
                if ((value as Map<*, *>).isEmpty()) return
                (delegate as FlowCollector<Any?>).emit(value)
            }
            2 -> (delegate as b1_2).u.c((value as Number).toFloat())
            else -> (delegate as SendChannel<Any?>).send(value ?: ButtonIcon.NULL_MARKER)
        }
    }
}
