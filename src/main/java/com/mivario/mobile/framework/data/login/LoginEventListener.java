/*
 * Base class for login-state callbacks with six empty hooks.
 */
package com.mivario.mobile.framework.data.login;

/**
 * Receives the login-state events; every event does nothing unless a subclass overrides it, so a
 * listener picks only the events it cares about.
 */
public abstract class LoginEventListener {

    /**
     * Each hook is a plain no-op, so an override that skips super loses nothing.
     */
    public void onLoggedIn() {
    }

    public void onLoggedOut() {
    }

    public void onLoginFailed() {
    }

    public void onLoginRequired() {
    }

    public void onLoginSuccessful() {
    }

    public void onReLoginRequired() {
    }
}
