/*
 * Base for login kinds; each subclass gives its own login data through getScope and its logged-in
 * check through getBinding.
 */
package app.config;

import checks.LoggedInStateCheck;

/**
 * Common base of the config's login kinds: each has its login data and the way the logged-in
 * state is checked.
 */
public abstract class ReceiverRegistration {
    protected ReceiverRegistration(ConfigLoginInfo scope, LoggedInStateCheck binding) {
    }

    public abstract LoggedInStateCheck getBinding();

    public abstract ConfigLoginInfo getScope();
}
