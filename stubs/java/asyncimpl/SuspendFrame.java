// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (a suspend function's state-machine frame) under a relocated name.
package asyncimpl;

import kotlin.coroutines.Continuation;

public abstract class SuspendFrame extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SuspendFrame(Continuation completion) {
        super(completion);
    }
}
