/*
 * An InjectionStep: shouldInject picks which pages get the finder script, getScript gives it, and
 * createAction handles its result by asking the runner to inject the continuation.
 */
package app.features;

import app.injection.InjectionHandler;
import app.login2.CredentialsStore;
import app.script.InjectionStep;
import app.script.ScriptContinuation;
import app.script.ScriptPhase;

import jobs.LoggedInStateCheck;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One stage of the login form: on every page while credentials are stored, its finder runs, and a
 * found form gets the continuation (the credentials filled in and submitted).
 */
public final class LoginFormHandler implements InjectionStep {
    public final String script;
    public final ScriptContinuation continuation;
    public final CredentialsStore store;

    public LoginFormHandler(String script, ScriptContinuation continuation, CredentialsStore store) {
        this.script = script;
        this.continuation = continuation;
        this.store = store;
    }

    @Override
    public final boolean shouldInject(String url, ScriptPhase phase) {
        // Only at the End phase and only with a non-empty stored username, so without saved
        // credentials the finder never runs.
        return phase == ScriptPhase.End && this.store.getUsername().length() != 0;
    }

    @Override
    public final String getScript() {
        return this.script;
    }

    @Override
    public final Function2 createAction() {
        return (result, runner) -> {
            // A result that LoggedInStateCheck.normalize turns into the text null means no form
            // was found, and anything else starts the fill. The runner must be an
            // InjectionHandler.
            if (!"null".equals(LoggedInStateCheck.normalize((String) result))) {
                ((InjectionHandler) runner).injectionRequired(this.continuation.toInjection());
            }
            return Unit.INSTANCE;
        };
    }
}
