/*
 * resumeWith goes straight to the wrapped continuation, while getContext returns the context given
 * at construction. The wrapped continuation becomes the caller frame only when it is itself a
 * CoroutineStackFrame.
 */
package flow.bridge;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import debug.CoroutineStackFrame;

/** Continuation that resumes a delegate while reporting its own context. */
public final class DelegatingContinuation implements Continuation, CoroutineStackFrame {
    public final Continuation continuation;
    public final CoroutineContext context;

    public DelegatingContinuation(Continuation continuation, CoroutineContext context) {
        this.continuation = continuation;
        this.context = context;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.continuation;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        // Returning null ends the frame chain here when the delegate carries no frame of its own.
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        this.continuation.resumeWith(result);
    }
}
