/*
 * Unchecked exception that keeps an int code next to its message, in a public field.
 */
package errors;

/**
 * A container failure; the code tells the kinds apart.
 */
public final class CodedException extends RuntimeException {
    public final int code;

    public CodedException(String message, int code) {
        super(message);
        this.code = code;
    }
}
