// Stand-in for Compose animation's AnimationResult (end state and end reason code) under a relocated name.
package results;

import app.timeout.ValueState;

public final class RunResult {
    public final ValueState endState;
    public final int endReason;

    public RunResult(ValueState endState, int endReason) {
        this.endState = endState;
        this.endReason = endReason;
    }
}
