package app.core;

/**
 * What the update check found: an update the user must take or one they may skip.
 */
public interface UpdateInfo {
}
