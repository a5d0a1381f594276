package app.config;

import checks.LoggedInStateCheck;
import com.google.gson.internal.bind.a_2;

/**
 * Logged-in state read by running a script in the page.
 */
public final class ConfigLoggedInCheckByScript extends LoggedInStateCheck {
    public final ConfigCheckByScript scriptCheck;

    public ConfigLoggedInCheckByScript(ConfigCheckByScript scriptCheck) {
        this.scriptCheck = scriptCheck;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ConfigLoggedInCheckByScript && a_2.t(this.scriptCheck, ((ConfigLoggedInCheckByScript) obj).scriptCheck));
    }

    @Override
    public final int hashCode() {
        return this.scriptCheck.hashCode();
    }
}
