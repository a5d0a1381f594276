/*
 * Callbacks for biometric prompt errors and rejected attempts.
 */
package biometric;

/**
 * Outcome of a biometric prompt that neither succeeded nor was cancelled: an error with its
 * message, or a failed attempt.
 */
public interface AuthListener {
    void onAuthError(CharSequence errString);

    void onFailure();
}
