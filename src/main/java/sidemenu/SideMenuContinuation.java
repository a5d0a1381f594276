/*
 * Continuation frame for LoggedInStateCheck.awaitState that saves a StateSource, the last resumed
 * result and a label; each resume records the result, sets the label flag and calls awaitState
 * again with this frame.
 */
package sidemenu;

import core.LoggedInStateCheck;
import coroutines.ContinuationBase;
import kotlin.coroutines.Continuation;
import app.state.StateSource;

public final class SideMenuContinuation extends ContinuationBase {
    protected SideMenuContinuation(Continuation completion) {
        super(completion);
    }

    public StateSource flow;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before awaitState is re-entered, so it is in place when that call
        // reads this frame.
        this.result = result;
        // flag this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return LoggedInStateCheck.awaitState(null, this);
    }
}
