/*
 * Shared result handler that accepts any script result and target and does nothing with them.
 */
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Result handler for injected scripts whose result nobody reads.
 */
public final class NoOpResultHandler implements Function2<Object, Object, Unit> {
    public static final NoOpResultHandler INSTANCE = new NoOpResultHandler();

    private NoOpResultHandler() {
    }

    /**
     * Always returns Unit, whatever arrives, nulls included.
     */
    @Override
    public Unit invoke(Object result, Object target) {
        return Unit.INSTANCE;
    }
}
