// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (a suspend function's state-machine frame) under a relocated name.
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
