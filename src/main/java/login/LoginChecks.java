/*
 * Static config predicate shared by the callers that must agree on when a login is persistent.
 */
package login;

import app.config.ConfigLoginBase;
import app.config.ConfigLoginForcePreLogin;
import app.config.ReceiverRegistration;

/**
 * Login config checks.
 */
public final class LoginChecks {
    private LoginChecks() {
    }

    /** The rule of ConfigConsumer and LoginGate: a "Persistent" login, or a forced pre-login marked persistent. */
    public static boolean isPersistentLoginEnabled(ReceiverRegistration login) {
        // Precedence gives: any ConfigLoginBase, or a ConfigLoginForcePreLogin whose flag is true;
        // any other login, or null, gives false.
        return login instanceof ConfigLoginBase
                || login instanceof ConfigLoginForcePreLogin && ((ConfigLoginForcePreLogin) login).isPersistentLoginEnabled;
    }
}
