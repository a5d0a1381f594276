/*
 * Records how a future ended, as a failure and a cancelled flag. PENDING and CANCELLED are shared
 * instances only when AsyncResult.freshCancellationCauses is false; otherwise both stay null.
 */
package app.concurrent;

public final class Outcome {
    public static Outcome PENDING;
    public static Outcome CANCELLED;

    static {
        if (AsyncResult.freshCancellationCauses) {
            PENDING = null;
            CANCELLED = null;
        } else {
        PENDING = new Outcome(null, false);
        CANCELLED = new Outcome(null, true);
        }
    }

    public Outcome(Throwable failure, boolean isCancelled) {
        this.isCancelled = isCancelled;
        this.failure = failure;
    }
    public final Throwable failure;
    public final boolean isCancelled;
}
