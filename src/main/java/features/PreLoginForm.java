package features;

import app.injection.InjectionHandler;
import app.login2.CredentialsStore;
import app.script.InjectionStep;
import app.script.ScriptContinuation;
import app.script.ScriptPhase;

import biometric.BiometricConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import jobs.LoggedInStateCheck;

/**
 * Signs in on a page with a login form from the stored credentials: once a page has loaded, the
 * form finder runs (the second stage's when the first finds nothing), and a found form gets the
 * credentials script. Pages are left alone while no user name is stored.
 */
public class PreLoginForm implements InjectionStep {
    public final String findScript;
    public final String secondStageFindScript;
    public final ScriptContinuation credentialsScript;
    public final ScriptContinuation secondStageScript;
    public final CredentialsStore repository;
    public final BiometricConfig biometricConfig;
    public final boolean notPersistent;

    public PreLoginForm(String findScript, String secondStageFindScript, ScriptContinuation credentialsScript, ScriptContinuation secondStageScript,
                        CredentialsStore repository, BiometricConfig biometricConfig, boolean notPersistent) {
        this.findScript = findScript;
        this.secondStageFindScript = secondStageFindScript;
        this.credentialsScript = credentialsScript;
        this.secondStageScript = secondStageScript;
        this.repository = repository;
        this.biometricConfig = biometricConfig;
        this.notPersistent = notPersistent;
    }

    @Override
    public final boolean shouldInject(String url, ScriptPhase phase) {
        return phase == ScriptPhase.End && this.repository.getUsername().length() != 0;
    }

    @Override
    public final String getScript() {
        return this.findScript;
    }

    @Override
    public final Function2 createAction() {
        return (result, runner) -> {
            // The finders answer true for a found form, null for none.
            if (!"null".equals(LoggedInStateCheck.normalize((String) result))) {
                ((InjectionHandler) runner).injectionRequired(this.credentialsScript.toInjection());
            } else if (this.secondStageScript != null) {
                ((InjectionHandler) runner).injectionRequired(new app.injection.Injection(this.secondStageFindScript, (second, secondRunner) -> {
                    if (!"null".equals(LoggedInStateCheck.normalize((String) second))) {
                        ((InjectionHandler) secondRunner).injectionRequired(this.secondStageScript.toInjection());
                    }
                    return Unit.INSTANCE;
                }));
            }
            return Unit.INSTANCE;
        };
    }
}
