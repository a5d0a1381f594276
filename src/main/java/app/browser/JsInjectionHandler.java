/*
 * Supplies a script injection step whose text is read from the shared ObjectRef on each getScript
 * call, so a value set there later is still picked up.
 */
package app.browser;

import com.mivario.mobile.framework.js.injections.JsInjectionKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.script.InjectionStep;
import app.script.ScriptPhase;

public final class JsInjectionHandler implements InjectionStep {
    public final ObjectRef source;

    public JsInjectionHandler(ObjectRef source) {
        this.source = source;
    }

    @Override
    public final String getScript() {
        String script = (String) this.source.element;
        return script;
    }

    @Override
    public final boolean shouldInject(String url, ScriptPhase context) {
        boolean inject;
        com.google.gson.internal.bind.a_2.H(url, "url");
        // Every URL and phase qualifies; nothing is filtered.
        inject = true;
        return inject;
    }

    @Override
    public final Function2 createAction() {
        Function2 handler = JsInjectionKt.getEmptyResultHandler();
        return handler;
    }
}
