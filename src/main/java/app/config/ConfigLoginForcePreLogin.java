/*
 * Holds an immutable login configuration made of login info, a pre-login section, URLs to hide, a
 * logged-in-state check and a persistent-login flag. The constructor hands the login info and
 * state check to the ReceiverRegistration constructor and also keeps them in its own fields.
 * getScope and getBinding return those fields. Equality and hashing cover all five fields.
 */
package app.config;

import java.util.ArrayList;
import java.util.List;
import checks.LoggedInStateCheck;

public final class ConfigLoginForcePreLogin extends ReceiverRegistration {
    public final ConfigLoginInfo loginData;

    public final ConfigSection preLoginData;

    /**
     * This is a raw List, and the ArrayList passed in is stored as is. Later changes to that list
     * through another reference show up here and change what equals and hashCode return.
     */
    public final List urlsToHide;

    public final LoggedInStateCheck loggedInStateCheck;

    public final boolean isPersistentLoginEnabled;

    public ConfigLoginForcePreLogin(ConfigLoginInfo loginData,
                                    ConfigSection preLoginData,
                                    ArrayList urlsToHide,
                                    LoggedInStateCheck loggedInStateCheck,
                                    boolean isPersistentLoginEnabled) {
        // The superclass gets the same two instances that are stored below, so the superclass and
        // these fields refer to the same objects.
        super(loginData, loggedInStateCheck);

        this.loginData = loginData;
        this.preLoginData = preLoginData;
        this.urlsToHide = urlsToHide;
        this.loggedInStateCheck = loggedInStateCheck;
        this.isPersistentLoginEnabled = isPersistentLoginEnabled;
    }

    @Override
    public final LoggedInStateCheck getBinding() {
        return this.loggedInStateCheck;
    }

    @Override
    public final ConfigLoginInfo getScope() {
        return this.loginData;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConfigLoginForcePreLogin) {
                ConfigLoginForcePreLogin other = (ConfigLoginForcePreLogin)obj;
                // The four object fields go through a_2.t in declaration order, and the flag is
                // compared last with ==. Any failed check ends the evaluation with false.
                return com.google.gson.internal.bind.a_2.t(this.loginData, other.loginData) && com.google.gson.internal.bind.a_2.t(this.preLoginData, other.preLoginData) && com.google.gson.internal.bind.a_2.t(this.urlsToHide, other.urlsToHide) && com.google.gson.internal.bind.a_2.t(this.loggedInStateCheck, other.loggedInStateCheck) && this.isPersistentLoginEnabled == other.isPersistentLoginEnabled;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // loginData, preLoginData, urlsToHide and loggedInStateCheck must all be non-null, because
        // each is dereferenced without a guard.
        int result = this.loginData.hashCode()*31 + this.preLoginData.hashCode();
        result = result*31 + this.urlsToHide.hashCode();
        result = result*31 + this.loggedInStateCheck.hashCode();
        // The flag adds 1 when true and 0 when false, so two otherwise equal configs differing
        // only in this flag have hashes exactly 1 apart.
        result = result*31 + (this.isPersistentLoginEnabled ? 1 : 0);
        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append("ConfigLoginForcePreLogin(loginData=").append(this.loginData).append(", preLoginData=").append(this.preLoginData).append(", urlsToHide=").append(this.urlsToHide).append(", loggedInStateCheck=").append(this.loggedInStateCheck).append(", isPersistentLoginEnabled=").append(this.isPersistentLoginEnabled).append(')').toString();
    }
}
