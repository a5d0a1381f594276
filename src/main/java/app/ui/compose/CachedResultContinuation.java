/*
 * Resumes a suspended ResultSource.fetch call by recording the value it was resumed with and
 * calling fetch again with itself as the continuation.
 */
package app.ui.compose;

import app.coroutine.SuspendStep;
import kotlin.coroutines.Continuation;

import java.util.Map;

public final class CachedResultContinuation extends SuspendStep {
    public ResultSource service;
    public Map resultCache;
    public Object result;
    public int label;
    public final ResultSource repository;

    public CachedResultContinuation(ResultSource repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Whatever fetch returns, whether a suspension marker or a final value, is passed back
        // unchanged.
        return this.repository.fetch(null, this);
    }
}
