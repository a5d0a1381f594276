/*
 * Describes one script injection. shouldInject accepts a URL and phase when the phase equals the
 * stored one and the pattern is unset or matches. createAction hands back the handler for the
 * script's result, and getScript returns the script text.
 */
package app.script;

import app.text.TextPattern;

import com.mivario.mobile.framework.js.injections.JsInjectionKt;

import kotlin.jvm.functions.Function2;

/**
 * A fixed script injected at one phase of a page load, into every URL or only those that match
 * its pattern.
 */
public final class InjectedScript implements InjectionStep {

    public final String script;

    public final ScriptPhase phase;

    public final TextPattern urlPattern;

    public final Function2 resultHandler;

    /**
     * The callers use Kotlin's default-argument form: bit 4 of defaults leaves the pattern unset,
     * so every URL gets the script; bit 8 ignores the script's result.
     */
    public InjectedScript(String script, ScriptPhase phase, TextPattern urlPattern, Function2 resultHandler, int defaults) {
        com.google.gson.internal.bind.a_2.H(script, "script");
        com.google.gson.internal.bind.a_2.H(phase, "phase");
        this.script = script;
        this.phase = phase;
        // For example, defaults 12 sets both bits, so the pattern is dropped and the result
        // ignored; ShopScripts passes 0 with a null pattern, which also reaches every URL.
        this.urlPattern = (defaults & 4) != 0 ? null : urlPattern;
        this.resultHandler = (defaults & 8) != 0 ? JsInjectionKt.getEmptyResultHandler() : resultHandler;
    }

    @Override
    public final boolean shouldInject(String url, ScriptPhase phase) {
        com.google.gson.internal.bind.a_2.H(url, "url");
        return phase == this.phase && (this.urlPattern == null || this.urlPattern.matches(url));
    }

    @Override
    public final Function2 createAction() {
        return this.resultHandler;
    }

    @Override
    public final String getScript() {
        return this.script;
    }
}
