/*
 * Outcome listener for one biometric attempt: failure with error text, cancellation, or success.
 */
package biometric;

public interface AuthCallback {
    void onFailed(CharSequence error);

    void onCancelled();

    void onSucceeded();
}
