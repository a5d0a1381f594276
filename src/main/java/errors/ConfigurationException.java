/*
 * Unchecked exception with a message and an int code; ScopeContexts throws it with code 1 when no
 * Context resolves.
 */
package errors;

/**
 * A definition found the container set up without something it needs; the code tells the kinds
 * apart.
 */
public final class ConfigurationException extends RuntimeException {
    public final int code;

    public ConfigurationException(String message, int code) {
        super(message);
        this.code = code;
    }
}
