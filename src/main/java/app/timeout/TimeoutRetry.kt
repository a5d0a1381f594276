/*
 * Runs one timed run of a ValueController toward spec.target. It seeds the controller's vector
 * from initialValue, marks the controller running, and steps a separate endState through runTo,
 * calling controller.step with block each frame. On both normal finish and cancellation, the
 * controller's vector is reset, its frame time is set to Long.MIN_VALUE and isRunning is cleared.
 * A cancellation is rethrown after that reset.
 */
package app.timeout

import java.util.concurrent.CancellationException
import results.RunResult
import runner.copy
import runner.runTo

class TimeoutRetry (
    private val controller: ValueController,
    private val initialValue: Any?,
    private val spec: TimedSpec,
    private val startTime: Long,
    private val block: (ValueController) -> Unit
)  {

    suspend operator fun invoke(): RunResult {

        try {
            val state = controller.state
            state.vector = controller.converter.toVector(initialValue)
            controller.target = spec.target
            controller.isRunning = true
            val current = controller.state
            // The run advances endState rather than controller.state, and endState is what the
            // RunResult carries.
            val endState = ValueState(current.converter, current.value, current.vector.copy(), current.lastFrameTime, Long.MIN_VALUE, current.isRunning)
            var stoppedEarly = false
            endState.runTo(spec, startTime) {
                if (controller.step(endState, block)) stoppedEarly = true
            }
            // 1 if a step flagged an early stop, else 2
            val endReason = if (stoppedEarly) 1 else 2
            val finished = controller.state
            finished.vector.reset()
            finished.lastFrameTime = Long.MIN_VALUE
            controller.isRunning = false
            return RunResult(endState, endReason)
        } catch (e: CancellationException) {
            val finished = controller.state
            finished.vector.reset()
            finished.lastFrameTime = Long.MIN_VALUE
            controller.isRunning = false
            throw e
        }
    }
}
