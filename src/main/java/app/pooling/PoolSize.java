/*
 * An immutable value: the count is fixed at construction and read from the public field.
 */
package app.pooling;

/** Settings of the notification prompt: the number of sessions from one prompt to the next. */
public final class PoolSize {
    public final int sessionsBeforePrompt;

    public PoolSize(int sessionsBeforePrompt) {
        this.sessionsBeforePrompt = sessionsBeforePrompt;
    }
}
