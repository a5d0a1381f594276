/*
 * Extends ScriptCallback with an optional provider: one constructor stores a fixed script, and the
 * other passes null to the superclass and keeps the provider. getScript uses the provider when
 * there is one.
 */
package app.script;

import com.mivario.mobile.framework.js.injections.JsInjectionKt;

import injection.ScriptCallback;

import app.scripts.ScriptProvider;

/**
 * The script a step runs once its check has found what it looks for: a fixed script, or one that
 * its provider builds when it runs (so it sees the credentials stored by then). Its result is
 * ignored.
 */
public final class ScriptContinuation extends ScriptCallback {
    public final ScriptProvider provider;

    public ScriptContinuation(String script) {
        super(script, JsInjectionKt.getEmptyResultHandler());
        this.provider = null;
    }

    public ScriptContinuation(ScriptProvider provider) {
        super(null, JsInjectionKt.getEmptyResultHandler());
        this.provider = provider;
    }

    @Override
    public final String getScript() {
        // The provider is asked on every call, not once.
        return this.provider != null ? this.provider.getScript() : this.script;
    }
}
