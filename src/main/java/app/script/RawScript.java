/*
 * Step that injects a configured login-state script on Continuous phases only, using an action
 * built once in the constructor. The static disabled flag, shared by every instance, turns all of
 * them off at once. checkCount is reset to 0 whenever a Start phase is seen.
 */
package app.script;

import app.features.LambdaAction;
import app.login2.LoginController;

import kotlin.jvm.functions.Function2;
import support.RawScriptCompanion;

public final class RawScript implements InjectionStep {

    public static boolean disabled = false;

    public static final RawScriptCompanion Companion = new RawScriptCompanion();

    public final String script;

    public final LoginController loginController;

    public int checkCount;

    public final LambdaAction action;

    public RawScript(String script, LoginController loginController) {
        com.google.gson.internal.bind.a_2.H(script, "script");
        com.google.gson.internal.bind.a_2.H(loginController, "sessionStateRepository");
        this.script = script;
        this.loginController = loginController;
        this.action = new LambdaAction(18, this);
    }

    @Override
    public final boolean shouldInject(String url, ScriptPhase phase) {
        com.google.gson.internal.bind.a_2.H(url, "url");
        // This is checked before the phase, so while disabled even a Start phase leaves checkCount
        // unchanged.
        if (disabled) {
            return false;
        }
        if (phase == ScriptPhase.Start) {
            this.checkCount = 0;
        }
        return phase == ScriptPhase.Continuous;
    }

    @Override
    public final Function2 createAction() {
        return this.action;
    }

    @Override
    public final String getScript() {
        return this.script;
    }
}
