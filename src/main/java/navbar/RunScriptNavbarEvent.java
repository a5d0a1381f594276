/*
 * Event value that carries a script string and a two-argument resultHandler function; both fields
 * take part in equality, hashing and the text form.
 */
package navbar;

import kotlin.jvm.functions.Function2;

public final class RunScriptNavbarEvent extends events.ButtonIcon {
    public final String script;
    public final Function2 resultHandler;

    @Override
    public final String toString() {
        return "RunScriptNavbarEvent(script=" + this.script + ", resultHandler=" + this.resultHandler + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes as script*31 + handler; for example, hashes 2 and 5 give
        // 2*31+5 = 67.
        int hashCode = this.script.hashCode() * 31;
        return this.resultHandler.hashCode() + hashCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RunScriptNavbarEvent)) return false;
        RunScriptNavbarEvent that = (RunScriptNavbarEvent) other;
        // The script is checked first, and the handler is compared only when the scripts match.
        if (!com.google.gson.internal.bind.a_2.t(this.script, that.script)) return false;
        return com.google.gson.internal.bind.a_2.t(this.resultHandler, that.resultHandler);
    }

    /**
     * Both arguments are passed with their names to a_2.H before they are stored.
     */
    public RunScriptNavbarEvent(String script, Function2 resultHandler) {
        com.google.gson.internal.bind.a_2.H(script, "script");
        com.google.gson.internal.bind.a_2.H(resultHandler, "resultHandler");
        this.script = script;
        this.resultHandler = resultHandler;
    }
}
