/*
 * Placeholder step that never injects. shouldInject returns false for every URL and phase, and the
 * other two methods throw UnsupportedOperationException if reached. The single INSTANCE fills the
 * unconfigured slots in LoginScriptFactory.
 */
package app.script;

import kotlin.jvm.functions.Function2;

public final class NoOpStep implements InjectionStep {

    public static final NoOpStep INSTANCE = new NoOpStep();

    @Override
    public final boolean shouldInject(String url, ScriptPhase phase) {
        com.google.gson.internal.bind.a_2.H(url, "url");
        return false;
    }

    @Override
    public final Function2 createAction() {
        throw new UnsupportedOperationException("Should have never been called!");
    }

    @Override
    public final String getScript() {
        throw new UnsupportedOperationException("Should have never been called!");
    }
}
