/*
 * Shared stateless function that calls a given no-argument listener.
 */
package app.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Tells one listener of the native route bridge that a new config is in place.
 */
public final class ConfigUpdateTask implements Function1 {
    public static final ConfigUpdateTask INSTANCE = new ConfigUpdateTask();

    private ConfigUpdateTask() {
    }

    /**
     * The listener must be a Function0 or the cast throws; its return value is dropped in favour
     * of Unit.
     */
    @Override
    public Object invoke(Object listener) {
        ((Function0) listener).invoke();
        return Unit.INSTANCE;
    }
}
