// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (a suspend function's state-machine frame) under a relocated name.
package app.coroutine;

import kotlin.coroutines.Continuation;

public abstract class SuspendStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SuspendStep(Continuation completion) {
        super(completion);
    }
}
