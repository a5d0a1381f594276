/*
 * State holder for the other biometric login step, shaped like BiometricFeature but with its own
 * state numbers; state starts at 0 until set.
 */
package app.features;

import biometric.BiometricPromptCompat;
import injection.ScriptCallback;

/**
 * Biometric login step whose page-check results LambdaAction case 3 handles: in state 2 a result
 * starts the prompt, in state 4 it runs the callback.
 */
public final class SwitchFeature {
    public final BiometricPromptCompat prompt;
    public final ScriptCallback callback;
    public int state;

    public SwitchFeature(BiometricPromptCompat prompt, ScriptCallback callback) {
        this.prompt = prompt;
        this.callback = callback;
    }
}
