/*
 * Continuation frame for SideMenuAwaits.awaitWithState that saves a StateSource, a
 * PointerEventPass, an enabled flag, the last resumed result and a label; each resume records the
 * result, sets the label flag and calls awaitWithState again with this frame.
 */
package sidemenu;

import coroutines.ContinuationBase;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.input.pointer.PointerEventPass;
import app.state.StateSource;

public final class SideMenuSuspendState extends ContinuationBase {
    protected SideMenuSuspendState(Continuation completion) {
        super(completion);
    }

    public StateSource flow;
    public PointerEventPass state;
    public boolean enabled;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before awaitWithState is re-entered, so it is in place when that
        // call reads this frame.
        this.result = result;
        // flag this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return SideMenuAwaits.awaitWithState(null, null, false, this);
    }
}
