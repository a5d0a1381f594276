package login;

import app.config.LoginPersistent;
import app.config.ReceiverRegistration;

/**
 * Login config checks.
 */
public final class LoginChecks {
    private LoginChecks() {
    }

    /** Only a "Persistent" login keeps the user's session across app starts. */
    public static boolean isPersistentLoginEnabled(ReceiverRegistration login) {
        return login instanceof LoginPersistent;
    }
}
