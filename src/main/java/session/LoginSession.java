/*
 * Three public final fields, each set once by the constructor, keep the credentials store, the
 * login controller and the int state holder together. The class adds no behaviour, so readers use
 * the parts directly.
 */
package session;

import app.core.IntStateHolder;
import app.login2.CredentialsStore;
import app.login2.LoginController;

/**
 * One login attempt: the stored credentials, the controller that takes its outcome and the shared
 * counter state. The container makes a new one for each request.
 */
public final class LoginSession {
    public final CredentialsStore credentials;
    public final LoginController controller;
    public final IntStateHolder counter;

    public LoginSession(CredentialsStore credentials, LoginController controller, IntStateHolder counter) {
        this.credentials = credentials;
        this.controller = controller;
        this.counter = counter;
    }
}
