package features;

import app.features.ProviderMarker;
import app.login2.CredentialsStore;
import app.script.ScriptContinuation;

import biometric.BiometricConfig;

/**
 * The login form step of one content slot (index -1 is the pre-login page), with the feature
 * registry that the slot's login features come from.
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
}
