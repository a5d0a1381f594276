/*
 * Bridges the biometric prompt's outcome back to the step that started it, the step being a
 * BiometricFeature or a SwitchFeature chosen by kind.
 */
package app.features;

import app.injection.InjectionHandler;

import biometric.AuthCallback;

/**
 * Outcome of the biometric prompt that a login step started (LambdaAction cases 2 and 3): success
 * runs the step's stored script callback (the credential fill) in the page, and any outcome puts
 * the step back to its idle state 1.
 */
public final class PromptResultCallback implements AuthCallback {
    public final InjectionHandler runner;
    // 3: the target is a BiometricFeature, 4: a SwitchFeature
    public final int kind;
    public final Object feature;

    public PromptResultCallback(InjectionHandler runner, int kind, Object feature) {
        this.runner = runner;
        this.kind = kind;
        this.feature = feature;
    }

    @Override
    public void onSucceeded() {
        // State goes back to 1 before the fill is asked for; any kind other than 3 is treated as a
        // SwitchFeature.
        if (kind == 3) {
            BiometricFeature step = (BiometricFeature) feature;
            step.state = 1;
            runner.injectionRequired(step.callback.toInjection());
        } else {
            SwitchFeature step = (SwitchFeature) feature;
            step.state = 1;
            runner.injectionRequired(step.callback.toInjection());
        }
    }

    @Override
    public void onFailed(CharSequence error) {
        // Failure and cancel only reset the step; no script is injected.
        reset();
    }

    @Override
    public void onCancelled() {
        reset();
    }

    /**
     * Shared by onFailed and onCancelled, using the same kind split as onSucceeded.
     */
    private void reset() {
        if (kind == 3) {
            ((BiometricFeature) feature).state = 1;
        } else {
            ((SwitchFeature) feature).state = 1;
        }
    }
}
