package app.script;

import actions.ScriptAction;

public interface InjectionStep {
    ScriptAction createAction();

    String getScript();

    /**
     * Callers check this first; NoOpStep returns false and throws from the other two methods.
     */
    boolean shouldInject(String url, ScriptPhase phase);
}
