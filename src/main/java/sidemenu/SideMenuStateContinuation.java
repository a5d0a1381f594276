package sidemenu;

import coroutines.ContinuationBase;
import app.state.StateSource;

/**
 * Saved state for awaitSource across suspensions.
 */
public final class SideMenuStateContinuation extends ContinuationBase {
    protected SideMenuStateContinuation() {
        super(null);
    }

    public StateSource flow;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return SideMenuAwaits.awaitSource(null, this);
    }
}
