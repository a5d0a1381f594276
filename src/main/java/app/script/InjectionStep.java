/*
 * A page script step: when it injects, its source and its action.
 */
package app.script;

import kotlin.jvm.functions.Function2;

public interface InjectionStep {
    Function2 createAction();

    String getScript();

    boolean shouldInject(String url, ScriptPhase phase);
}
