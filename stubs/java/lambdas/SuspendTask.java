// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under a relocated name: a continuation frame with an arity. Built on ContinuationImpl with raw function markers, because the real class's Function<Object> clashes with the raw FunctionN its subclasses implement.
package lambdas;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.internal.FunctionBase;

public abstract class SuspendTask extends ContinuationImpl implements FunctionBase, SuspendFunction {
    private final int arity;

    public SuspendTask(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }
}
