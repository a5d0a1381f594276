/*
 * Wraps one script string as a ScriptSource whose identity is its text, and hashCode is the
 * string's hash. equals short-cuts on the same instance and rejects anything that is not a
 * StringScriptSource before checking the two script strings.
 */
package app.script;

public final class StringScriptSource implements ScriptSource {

    public final String script;

    public StringScriptSource(String script) {
        com.google.gson.internal.bind.a_2.H(script, "script");
        this.script = script;
    }

    @Override
    public final String getSource() {
        return this.script;
    }

    @Override
    public final int hashCode() {
        return this.script.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringScriptSource) || !com.google.gson.internal.bind.a_2.t(this.script, ((StringScriptSource) obj).script)) {
            return false;
        }
        return true;
    }
}
