package app.script;

import app.features.LambdaAction;
import app.login2.LoginController;

import actions.ScriptAction;
import matching.UrlMatcher;

/**
 * Login-state step that reads window.location.href on every Continuous phase. The action is built
 * from the success and logout matchers.
 */
public final class LocationScript implements InjectionStep {

    public final LoginController loginController;

    public final UrlMatcher loginSuccessPattern;

    public final UrlMatcher logoutPattern;

    public final LambdaAction action;

    public LocationScript(UrlMatcher loginSuccessPattern, UrlMatcher logoutPattern, LoginController loginController) {
        com.google.gson.internal.bind.a_2.H(loginController, "sessionStateRepository");
        this.loginSuccessPattern = loginSuccessPattern;
        this.logoutPattern = logoutPattern;
        this.loginController = loginController;
        // A single action is created per step, and createAction always returns that same instance.
        this.action = new LambdaAction(17, this);
    }

    @Override
    public final boolean shouldInject(String url, ScriptPhase phase) {
        com.google.gson.internal.bind.a_2.H(url, "url");
        return phase == ScriptPhase.Continuous;
    }

    @Override
    public final ScriptAction createAction() {
        return this.action;
    }

    @Override
    public final String getScript() {
        return "window.location.href";
    }
}
