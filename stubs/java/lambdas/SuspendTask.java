// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under a relocated name.
package lambdas;

import kotlin.coroutines.Continuation;

public abstract class SuspendTask extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendTask(int arity, Continuation completion) {
        super(arity, completion);
    }
}
