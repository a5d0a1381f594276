package app.config;

import com.google.gson.internal.bind.a_2;

/**
 * Script whose result tells whether the user is logged in; empty means the generic check.
 */
public final class ConfigCheckByScript {
    public final String script;

    public ConfigCheckByScript(String script) {
        this.script = script;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ConfigCheckByScript && a_2.t(this.script, ((ConfigCheckByScript) obj).script));
    }

    @Override
    public final int hashCode() {
        return this.script.hashCode();
    }
}
