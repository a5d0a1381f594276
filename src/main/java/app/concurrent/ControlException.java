/*
 * A Throwable whose kind decides whether construction records a stack trace. FailedResult's static
 * block creates one with kind 0 and a fixed message.
 */
package app.concurrent;

public final class ControlException extends Throwable {
    public final int kind;

    public ControlException(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    // Kind 0 skips capturing a stack trace.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        switch (this.kind) {
            case 0:
                return this;
            default:
                return super.fillInStackTrace();
        }
    }
}
