// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (a suspend function's state-machine frame) under a relocated name.
package ub;

import kotlin.coroutines.Continuation;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }
}
