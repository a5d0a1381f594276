/*
 * Holds one app-wide switch, logging in again on return to the foreground, on by default and
 * writable through its public field.
 */
package app.login2;

/**
 * Switches for login features that the app turns on or off as a whole.
 */
public final class FeatureFlags {
    // Logging in again when the app comes back to the foreground.
    public boolean reloginEnabled = true;

    public final boolean isReloginEnabled() {
        return reloginEnabled;
    }
}
