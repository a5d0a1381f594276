package app.config;

import checks.LoggedInStateCheck;
import com.google.gson.internal.bind.a_2;

/**
 * Logged-in state read from the URLs the pages land on after a login and after a logout.
 */
public final class ConfigLoggedInCheckByUrl extends LoggedInStateCheck {
    public final ConfigCheckByUrl loginSuccessCheck;
    public final ConfigCheckByUrl logoutCheck;

    public ConfigLoggedInCheckByUrl(ConfigCheckByUrl loginSuccessCheck, ConfigCheckByUrl logoutCheck) {
        this.loginSuccessCheck = loginSuccessCheck;
        this.logoutCheck = logoutCheck;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigLoggedInCheckByUrl)) {
            return false;
        }
        ConfigLoggedInCheckByUrl other = (ConfigLoggedInCheckByUrl) obj;
        return a_2.t(this.loginSuccessCheck, other.loginSuccessCheck) && a_2.t(this.logoutCheck, other.logoutCheck);
    }

    @Override
    public final int hashCode() {
        return this.loginSuccessCheck.hashCode() * 31 + this.logoutCheck.hashCode();
    }
}
