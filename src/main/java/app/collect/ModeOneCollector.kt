package app.collect

import app.target.Target

// Collects the holder's flow through a ListCollector in mode 1, backed by a fresh list.
suspend fun ModeOneCollector(holder: OwnerBase, target: Target) {
    val captured = ArrayList<Any?>()
    val listCollector = ListCollector(captured, target, mode = 1)
    // Unchecked cast: a holder that is not a FlowHolder throws ClassCastException before
    // collecting.
    val flow = (holder as FlowHolder).flow
    flow.collect(listCollector)
}
