/*
 * The prompt-free variant of PreLoginForm. It reuses the parent's find scripts and credentials,
 * but its action fills the form at once through fillAction. It also records its slot index and
 * auth flow. When biometricForm is set, it steps aside entirely.
 */
package features;

import app.features.ProviderMarker;
import app.login2.CredentialsStore;
import app.script.ScriptContinuation;
import app.script.ScriptPhase;

import biometric.BiometricConfig;

import kotlin.jvm.functions.Function2;

/**
 * The login form step of one content slot (index -1 is the pre-login page), with the feature
 * registry that the slot's login features come from: a found form gets the stored credentials
 * without a prompt.
 */
public final class LoginForm extends PreLoginForm {
    public final int index;
    public final ProviderMarker authFlow;

    public LoginForm(int index, ProviderMarker authFlow, String findScript, String secondStageFindScript, ScriptContinuation credentialsScript,
                     ScriptContinuation secondStageScript, CredentialsStore repository, BiometricConfig biometricConfig, boolean notPersistent) {
        super(findScript, secondStageFindScript, credentialsScript, secondStageScript, repository, biometricConfig, notPersistent);
        this.index = index;
        this.authFlow = authFlow;
    }

    // The biometric form of the same page, when the login has one: the credentials then wait for
    // its prompt instead of going in here.
    public PreLoginForm biometricForm;

    @Override
    public boolean shouldInject(String url, ScriptPhase phase) {
        // Unlike the parent, this never resets the gates' states. It injects only at End, with a
        // non-empty stored user name and no biometricForm; with biometricForm set it always
        // returns false.
        return this.biometricForm == null && phase == ScriptPhase.End && this.repository.getUsername().length() != 0;
    }

    @Override
    public Function2 createAction() {
        // Skips the parent's gated action, so no prompt is shown before the fill.
        return fillAction();
    }
}
