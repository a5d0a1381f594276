package app.core;

/**
 * The session kept across page loads; the main screen only needs it to exist.
 */
public final class SessionStore {
}
