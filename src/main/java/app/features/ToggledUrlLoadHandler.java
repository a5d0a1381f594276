/*
 * Injection step whose action injects the callback's script at most once per page load.
 * shouldInject clears loaded at the Start phase and reports whether an injection is still pending.
 * The action from createAction, LambdaAction id 1, sets loaded when it injects.
 */
package app.features;

import kotlin.jvm.functions.Function2;
import app.script.InjectionStep;
import injection.ScriptCallback;
import app.script.ScriptPhase;

public final class ToggledUrlLoadHandler implements InjectionStep {
    public final String name;
    public final ScriptCallback callback;
    /**
     * Set by the id 1 action when it injects; cleared only in shouldInject.
     */
    public boolean loaded;

    public ToggledUrlLoadHandler(String name, ScriptCallback callback) {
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
        // Other phases leave loaded as it is, so once it is set, later phases of the same load
        // return false.
        if (event == ScriptPhase.Start) {
            loaded = false;
        }
        return !loaded;
    }

    @Override
    public final Function2 createAction() {
        return new LambdaAction(1, this);
    }
}
