/*
 * An InjectionStep that runs findScript after each page load while a user name is stored. When a
 * form is found, the credentials script goes through a BiometricFeature gate. createAction chains
 * a second stage: if the first finder answers null and a second stage exists,
 * secondStageFindScript is injected with its own gate. shouldInject resets each gate to state 3 on
 * every page unless its prompt is up. fillAction is the same two-stage chain without the gates,
 * and LoginForm uses it.
 */
package features;

import app.injection.InjectionHandler;
import app.login2.CredentialsStore;
import app.script.InjectionStep;
import app.script.ScriptContinuation;
import app.script.ScriptPhase;

import app.features.BiometricFeature;
import app.features.LambdaAction;
import biometric.BiometricConfig;
import biometric.BiometricPromptCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import jobs.LoggedInStateCheck;

/**
 * Signs in on a page with a login form from the stored credentials, behind the biometric prompt:
 * once a page has loaded, the form finder runs (the second stage's when the first finds nothing),
 * and a found form asks for the user's biometrics before it gets the credentials script. Pages are
 * left alone while no user name is stored. LoginForm fills the same forms without asking.
 */
public class PreLoginForm implements InjectionStep {
    public final String findScript;
    public final String secondStageFindScript;
    public final ScriptContinuation credentialsScript;
    public final ScriptContinuation secondStageScript;
    public final CredentialsStore repository;
    public final BiometricConfig biometricConfig;
    public final boolean notPersistent;
    // The prompt each stage's found form waits for (LambdaAction case 2).
    public final BiometricFeature gate;
    /**
     * Null when there is no second-stage script; every use checks this first.
     */
    public final BiometricFeature secondStageGate;

    public PreLoginForm(String findScript, String secondStageFindScript, ScriptContinuation credentialsScript, ScriptContinuation secondStageScript,
                        CredentialsStore repository, BiometricConfig biometricConfig, boolean notPersistent) {
        this.findScript = findScript;
        this.secondStageFindScript = secondStageFindScript;
        this.credentialsScript = credentialsScript;
        this.secondStageScript = secondStageScript;
        this.repository = repository;
        this.biometricConfig = biometricConfig;
        this.notPersistent = notPersistent;
        // biometricConfig must be a BiometricPromptCompat, or construction fails on this cast.
        this.gate = new BiometricFeature((BiometricPromptCompat) biometricConfig, credentialsScript);
        // A null secondStageScript means a single stage: there is no second gate, and neither
        // action ever injects the second finder.
        this.secondStageGate = secondStageScript != null ? new BiometricFeature((BiometricPromptCompat) biometricConfig, secondStageScript) : null;
    }

    @Override
    public boolean shouldInject(String url, ScriptPhase phase) {
        // The store must return a non-null user name; an empty one makes every page skip this
        // step.
        boolean due = phase == ScriptPhase.End && this.repository.getUsername().length() != 0;
        // Each loaded page may ask again, unless its prompt is still up (state 4).
        if (due && this.gate.state != 4) {
            // Example: a gate left in any state other than 4 is set back to 3; a gate at 4 stays
            // there, so the prompt already showing isn't opened again.
            this.gate.state = 3;
        }
        if (due && this.secondStageGate != null && this.secondStageGate.state != 4) {
            this.secondStageGate.state = 3;
        }
        // Returns due even when a gate is at 4, so the finder still runs on that page.
        return due;
    }

    @Override
    public final String getScript() {
        // Only the first-stage finder is injected directly; the second-stage finder is injected
        // later from the action.
        return this.findScript;
    }

    @Override
    public Function2 createAction() {
        // Built once per createAction call and reused for every result the returned lambda
        // receives.
        Function2 firstStage = new LambdaAction(2, this.gate);
        return (result, runner) -> {
            // The first gate is invoked for every result, null included.
            firstStage.invoke(result, runner);
            // Example: a finder answer that normalizes to "null", with secondStageGate set,
            // injects the second finder with its own gate; an answer of "true" does not.
            if ("null".equals(LoggedInStateCheck.normalize((String) result)) && this.secondStageGate != null) {
                ((InjectionHandler) runner).injectionRequired(new app.injection.Injection(this.secondStageFindScript, new LambdaAction(2, this.secondStageGate)));
            }
            return Unit.INSTANCE;
        };
    }

    // The fill without the prompt, for LoginForm.
    protected final Function2 fillAction() {
        // Three cases. A found form gets the credentials injected directly. No form with a second
        // stage injects the second finder, whose answer decides on the second credentials script.
        // No form and no second stage does nothing.
        return (result, runner) -> {
            // The finders answer true for a found form, null for none.
            if (!"null".equals(LoggedInStateCheck.normalize((String) result))) {
                ((InjectionHandler) runner).injectionRequired(this.credentialsScript.toInjection());
            } else if (this.secondStageScript != null) {
                ((InjectionHandler) runner).injectionRequired(new app.injection.Injection(this.secondStageFindScript, (second, secondRunner) -> {
                    // The second finder's answer is read the same way as the first; a "null"
                    // answer ends the chain without injecting anything.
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
