/*
 * Registration value that pairs login data with a logged-in state check. Both are handed to the
 * superclass constructor and also kept in this class's own fields. getScope and getBinding return
 * these fields. equals and hashCode use these two fields in that order.
 */
package app.config;

import checks.LoggedInStateCheck;
import com.google.gson.internal.bind.a_2;

public final class LoginPersistent extends ReceiverRegistration {
    public final ConfigLoginInfo loginData;
    /**
     * This is checks.LoggedInStateCheck, a different type from the actions.LoggedInStateCheck that
     * BarButtonCart and CartActionScript use.
     */
    public final LoggedInStateCheck loggedInStateCheck;

    public LoginPersistent(ConfigLoginInfo loginData, LoggedInStateCheck loggedInStateCheck) {
        // The superclass gets the same two references before the local fields are set.
        super(loginData, loggedInStateCheck);
        this.loginData = loginData;
        this.loggedInStateCheck = loggedInStateCheck;
    }

    @Override
    public LoggedInStateCheck getBinding() {
        return this.loggedInStateCheck;
    }

    @Override
    public ConfigLoginInfo getScope() {
        return this.loginData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginPersistent)) {
            return false;
        }
        LoginPersistent loginPersistent = (LoginPersistent) obj;
        if (!a_2.t(this.loginData, loginPersistent.loginData)) {
            return false;
        }
        return a_2.t(this.loggedInStateCheck, loginPersistent.loggedInStateCheck);
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so neither may be null when hashing.
        return this.loggedInStateCheck.hashCode() + (this.loginData.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ConfigLoginPersistent(loginData=" + this.loginData + ", loggedInStateCheck=" + this.loggedInStateCheck + ')';
    }
}
