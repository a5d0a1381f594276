// Stand-in for Compose foundation's MutableInteractionSource under a relocated name: its interactions flow, handed on to kotlinx-coroutines.
package app.collect

import kotlinx.coroutines.flow.MutableSharedFlow

class FlowHolder : OwnerBase {
    val flow = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
}
