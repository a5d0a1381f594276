/*
 * Continuation frame for SideMenuAwaits.awaitSource that saves a StateSource, the last resumed
 * result and a label; each resume records the result, sets the label flag and calls awaitSource
 * again with this frame.
 */
package sidemenu;

import coroutines.ContinuationBase;
import kotlin.coroutines.Continuation;
import app.state.StateSource;

public final class SideMenuStateContinuation extends ContinuationBase {
    protected SideMenuStateContinuation(Continuation completion) {
        super(completion);
    }

    public StateSource flow;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before awaitSource is re-entered, so it is in place when that call
        // reads this frame.
        this.result = result;
        // flag this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return SideMenuAwaits.awaitSource(null, this);
    }
}
