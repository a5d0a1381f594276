/*
 * State holder for one biometric login step: the prompt, the callback to run, and a mutable state
 * that starts at 0 and that PromptResultCallback sets back to 1.
 */
package app.features;

import biometric.BiometricPromptCompat;
import injection.ScriptCallback;

/**
 * Biometric login step whose page-check results LambdaAction case 2 handles: in state 3 a result
 * starts the prompt, in state 6 it runs the callback.
 */
public final class BiometricFeature {
    public final BiometricPromptCompat prompt;
    public final ScriptCallback callback;
    public int state;

    public BiometricFeature(BiometricPromptCompat prompt, ScriptCallback callback) {
        this.prompt = prompt;
        this.callback = callback;
    }
}
