/*
 * Passes an androidx BiometricPrompt's results to up to two AuthCallback listeners, primary first,
 * then secondary. An error or a success is forwarded, then both callbacks are cleared and the
 * owner's fragmentHolder is reset. Later events from the same prompt reach nobody, and the owner
 * holds no finished prompt.
 */
package biometric;

import androidx.biometric.BiometricPrompt;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final BiometricPromptCompat owner;

    /**
     * The callback given to BiometricPromptCompat.authenticate. Null after the attempt ends.
     */
    public AuthCallback primaryCallback;

    /**
     * The owner's shared callback field at the time the prompt was built. May be null.
     */
    public AuthCallback secondaryCallback;

    public BiometricAuthCallback(
            BiometricPromptCompat biometricPromptCompat,
            AuthCallback authCallback,
            AuthCallback authCallback2
    ) {
        this.owner = biometricPromptCompat;
        primaryCallback = authCallback;
        secondaryCallback = authCallback2;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence charSequence) {
        com.google.gson.internal.bind.a_2.H(charSequence, "errString");
        AuthCallback authCallback = primaryCallback;
        if (authCallback != null) {
            authCallback.onFailed(charSequence);
        }
        AuthCallback authCallback2 = secondaryCallback;
        if (authCallback2 != null) {
            authCallback2.onFailed(charSequence);
        }
        // Clearing makes delivery one-shot: a second terminal event finds both fields null and
        // notifies no one.
        primaryCallback = null;
        secondaryCallback = null;
        // With the holder reset, the owner's cancelAuthentication has no prompt to cancel for this
        // finished attempt.
        owner.fragmentHolder = null;
    }

    // A rejected finger ends nothing: the prompt stays open and the attempt ends in
    // onAuthenticationSucceeded or onAuthenticationError.
    @Override
    public final void onAuthenticationFailed() {
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        com.google.gson.internal.bind.a_2.H(result, "result");
        AuthCallback authCallback = primaryCallback;
        if (authCallback != null) {
            authCallback.onSucceeded();
        }
        AuthCallback authCallback2 = secondaryCallback;
        if (authCallback2 != null) {
            authCallback2.onSucceeded();
        }
        primaryCallback = null;
        secondaryCallback = null;
        owner.fragmentHolder = null;
    }
}
