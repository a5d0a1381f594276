/*
 * Two independent flags, reported separately: enabled and configured.
 */
package app.login2;

/**
 * Whether the app offers a login at all and whether the config describes one.
 */
public interface LoginSettings {
    boolean isLoginEnabled();

    boolean isLoginConfigured();
}
