/*
 * Step that reads window.location.href on Continuous phases only, never at Start or End, and
 * serves the logged-in check by URL. It holds the URL matchers for a successful login and for
 * logout, together with the login controller its action uses.
 */
package app.script;

import app.features.LambdaAction;
import app.login2.LoginController;

import kotlin.jvm.functions.Function2;
import app.text.TextPattern;

public final class LocationScript implements InjectionStep {

    public final LoginController loginController;

    public final TextPattern loginSuccessPattern;

    public final TextPattern logoutPattern;

    public final LambdaAction action;

    public LocationScript(TextPattern loginSuccessPattern, TextPattern logoutPattern, LoginController loginController) {
        com.google.gson.internal.bind.a_2.H(loginController, "sessionStateRepository");
        this.loginSuccessPattern = loginSuccessPattern;
        this.logoutPattern = logoutPattern;
        this.loginController = loginController;
        // One action is built here and returned by every createAction call, unlike SelectorScript,
        // which builds a new one per call.
        this.action = new LambdaAction(17, this);
    }

    @Override
    public final boolean shouldInject(String url, ScriptPhase phase) {
        com.google.gson.internal.bind.a_2.H(url, "url");
        return phase == ScriptPhase.Continuous;
    }

    @Override
    public final Function2 createAction() {
        return this.action;
    }

    @Override
    public final String getScript() {
        return "window.location.href";
    }
}
