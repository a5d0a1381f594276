/*
 * Pairs a page script with the two-argument handler its result goes to, and turns itself into an
 * Injection whose action refers back to this object.
 */
package injection;

import app.features.LambdaAction;
import app.injection.Injection;

import kotlin.jvm.functions.Function2;

/**
 * A script to run in a page and the handler its result goes to; invoked turns true once a result
 * has arrived.
 */
public class ScriptCallback {
    public final String script;
    public final Function2 handler;
    public boolean invoked;

    public ScriptCallback(String script, Function2 handler) {
        this.script = script;
        this.handler = handler;
    }

    public String getScript() {
        return script;
    }

    /** The injection a page runs for this callback; its result handler is LambdaAction case 19. */
    public final Injection toInjection() {
        // The LambdaAction holds this callback, so the result reaches the handler and invoked
        // through it; each call builds a new Injection.
        return new Injection(getScript(), new LambdaAction(19, this));
    }
}
