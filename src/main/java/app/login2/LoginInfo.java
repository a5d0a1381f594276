/*
 * CredentialsStore answers both from preferences, empty when unset.
 */
package app.login2;

/**
 * The credentials used to fill a login form.
 */
public interface LoginInfo {
    String getUsername();

    String getPassword();
}
