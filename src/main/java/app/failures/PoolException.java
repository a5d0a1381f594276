/*
 * Three fixed setup errors kept behind Kotlin lazy, each built on first access and the same
 * instance after that, so its stack trace is from that first access.
 */
package app.failures;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Errors of the notification prompt's setup, each made once on first use. */
public final class PoolException extends IllegalStateException {
    public static final Lazy PRIMARY_ERROR = LazyKt.lazy(() -> new PoolException("Notification prompt needs a host activity"));
    public static final Lazy SECONDARY_ERROR = LazyKt.lazy(() -> new PoolException("Notification prompt is already set up"));
    public static final Lazy SIZE_ERROR = LazyKt.lazy(() -> new PoolException("promptLimit must be at least 1"));

    public PoolException(String message) {
        super(message);
    }
}
