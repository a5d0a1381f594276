/*
 * Frame used by AppUpdateChecker.checkUpdate. On resumption it records the result, sets the top
 * bit of label and re-enters checkUpdate with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import asyncimpl.SuspendFrame;

// 状态机延续类
public final class StateMachineContinuation extends SuspendFrame {
    public final AppUpdateChecker owner;
    public AppUpdateChecker machine;
    public Object result;
    public int label;

    public StateMachineContinuation(AppUpdateChecker owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // -2147483648 is Integer.MIN_VALUE, the top bit; OR-ing it in leaves the lower bits of
        // label intact.
        this.label |= -2147483648;
        return owner.checkUpdate(this);
    }
}
