/*
 * Bridges a flow into a producer's channel: the producer scope is stored as the send channel, and
 * emit forwards each value through send.
 */
package flow.bridge;

import kotlin.Unit;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/** Collector that forwards every emitted value to a channel. */
public final class SuspendingCollector implements FlowCollector {
    public final SendChannel delegate;

    public SuspendingCollector(ProducerScope scope) {
        // A ProducerScope is a SendChannel, so the scope itself serves as the target.
        this.delegate = scope;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = this.delegate.send(value, continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends until send completes; any
        // other result is replaced by Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
