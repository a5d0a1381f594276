// Stand-in for androidx.biometric's BiometricViewModel (its executor and callback) under an obfuscated name.
package androidx.biometric;

import androidx.lifecycle.ViewModel;

import biometric.AuthCallback;

import java.util.concurrent.Executor;

public class x_2 extends ViewModel {
    public Executor d;
    public AuthCallback e;

    // dispatch: the fingerprint dialog's state and help message, which its reset runnable sets.
    public int fingerprintDialogState;
    public CharSequence fingerprintDialogHelpMessage;

    /**
     * Sets a plain field; BiometricViewModel updates LiveData that its dialog observes.
     */
    public void g(int state) {
        fingerprintDialogState = state;
    }

    public void f(CharSequence message) {
        fingerprintDialogHelpMessage = message;
    }
}
