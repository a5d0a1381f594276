/*
 * Continuation frame for a suspending LoggedInStateCheck.collectState call. It holds a flow, a
 * context and an action next to the latest resumed result and a label; each resume records the
 * result, sets the label flag and calls collectState again with this frame.
 */
package sidemenu;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import core.LoggedInStateCheck;
import coroutines.ContinuationBase;
import app.state.StateEvent;
import kotlin.jvm.functions.Function2;

public final class SideMenuCollectContinuation extends ContinuationBase {
    protected SideMenuCollectContinuation(Continuation completion) {
        super(completion);
    }

    public StateEvent flow;
    public CoroutineContext state;
    public Function2 action;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is stored before collectState is re-entered, so it is already in place
        // when that call reads this frame.
        this.result = result;
        // flag this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return LoggedInStateCheck.collectState(null, null, this);
    }
}
