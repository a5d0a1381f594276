/*
 * A single shared instance turns a three-argument call into collector.emit(value, continuation),
 * so emit can be passed around as a Function3 like the one in EmitFunctionHolder.
 */
package flow.bridge;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import lambdas.FunctionReference;

/** Function reference to {@code FlowCollector.emit}. */
public final class EmitFunctionReference extends FunctionReference implements Function3 {
    public static final EmitFunctionReference INSTANCE = new EmitFunctionReference();

    public EmitFunctionReference() {
        // Arity 3 counts the receiving collector plus emit's value and continuation; the string is
        // emit's JVM method signature.
        super(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }
}
