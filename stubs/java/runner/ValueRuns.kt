// Stand-in for Compose animation's AnimationVector.copy and AnimationState.animate under a relocated name.
package runner

import app.timeout.TimedSpec
import app.timeout.ValueState
import app.timeout.ValueVector
import app.timeout.i_2
import w0.j_2
import w0.k_2

/**
 * Any other vector type throws, while Compose's copy works on every AnimationVector.
 */
fun ValueVector.copy(): ValueVector = when (this) {
    is i_2 -> i_2(a)
    is j_2 -> j_2(a, b)
    is k_2 -> k_2(a, b, c, d)
    else -> throw IllegalArgumentException("no copy for $this")
}

// The spec keeps only its target, so the run is a single frame that lands on it at the start time.
suspend fun ValueState.runTo(spec: TimedSpec, startTime: Long, block: ValueState.() -> Unit) {
    value = spec.target
    vector = converter.toVector(spec.target)
    lastFrameTime = startTime
    finishedTime = startTime
    isRunning = false
    block()
}
