/*
 * Injection step that asks for injection on every URL and phase. Its action, LambdaAction id 0,
 * injects the callback's script whenever a result passes the "null" check, with no once-per-load
 * guard.
 */
package app.features;

import kotlin.jvm.functions.Function2;
import app.script.InjectionStep;
import injection.ScriptCallback;
import app.script.ScriptPhase;

public final class UrlLoadHandler implements InjectionStep {
    public final String name;
    public final ScriptCallback callback;

    public UrlLoadHandler(String name, ScriptCallback callback) {
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final String getScript() {
        return name;
    }

    @Override
    public final boolean shouldInject(String url, ScriptPhase event) {
        com.google.gson.internal.bind.a_2.H(url, "url");
        return true;
    }

    @Override
    public final Function2 createAction() {
        // Id 0 selects the unguarded injection branch of LambdaAction.invoke.
        return new LambdaAction(0, this);
    }
}
