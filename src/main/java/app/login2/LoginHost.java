/*
 * CredentialsStore keeps this flag in preferences, false when never set.
 */
package app.login2;

/**
 * Keeps the logged-in flag that outlives a single check.
 */
public interface LoginHost {
    boolean hasStoredSession();

    void setLoggedIn(boolean loggedIn);
}
