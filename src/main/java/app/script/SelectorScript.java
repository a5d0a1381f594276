/*
 * Step that queries one CSS selector and runs a cleanup regular expression over the element's
 * innerHTML, on Continuous phases outside a page load. pageLoaded starts true, Start clears it and
 * End sets it again. So Start then Continuous gives false, while End then Continuous gives true.
 * The static disabled flag turns off every instance.
 */
package app.script;

import app.core.IntStateHolder;
import app.features.LambdaAction;

import kotlin.jvm.functions.Function2;
import helpers.SelectorScriptCompanion;
import parsing.ConfigParser;

public final class SelectorScript implements InjectionStep {

    public final String selector;

    public boolean pageLoaded;

    public final IntStateHolder stateHolder;

    public static boolean disabled = false;

    public static final SelectorScriptCompanion Companion = new SelectorScriptCompanion();

    public SelectorScript(String selector, IntStateHolder stateHolder) {
        this.selector = selector;
        this.stateHolder = stateHolder;
        this.pageLoaded = true;
    }

    @Override
    public final boolean shouldInject(String url, ScriptPhase phase) {
        com.google.gson.internal.bind.a_2.H(url, "url");
        if (disabled) {
            return false;
        }
        if (phase == ScriptPhase.Start) {
            this.pageLoaded = false;
        }
        if (phase == ScriptPhase.End) {
            this.pageLoaded = true;
        }
        return this.pageLoaded && phase == ScriptPhase.Continuous;
    }

    @Override
    public final Function2 createAction() {
        // A new action is built on each call.
        return new LambdaAction(16, this);
    }

    @Override
    public final String getScript() {
        // The selector is escaped before it goes inside single quotes; if no element matches, the
        // script does nothing.
        return "var sel = document.querySelector('" + ConfigParser.escapeJs(this.selector) + "'); if (sel) { sel.innerHTML.replace(/(\\r\\n|\\n|\\r|\\(|\\)|<[^>]+>|^\\s+|\\s+$)/gm, '') }";
    }
}
