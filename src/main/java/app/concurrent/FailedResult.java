/*
 * Wraps a failure cause. Calling getClass on the cause makes a null cause throw before it is
 * stored.
 */
package app.concurrent;

public final class FailedResult {
    static {
        new FailedResult(new ControlException("Failure occurred while trying to finish a future.", 0));
    }

    public FailedResult(Throwable cause) {
        boolean freshCauses = AsyncResult.freshCancellationCauses;
        cause.getClass();
        this.cause = cause;
    }
    public final Throwable cause;
}
