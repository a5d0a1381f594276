// Stand-in for Compose foundation's interaction collector (collectIsPressed/Focused/HoveredAsState; mode picks which) under a relocated name.
package app.collect

import app.target.Target
import kotlinx.coroutines.flow.FlowCollector

class ListCollector(private val interactions: MutableList<Any?>, private val target: Target, val mode: Int) : FlowCollector<Any?> {
    // Interactions carry no start/end kinds here, so each one stays recorded and the state turns true once one came.
    override suspend fun emit(value: Any?) {
        interactions.add(value)
        target.value = interactions.isNotEmpty()
    }
}
