package app.listeners;

/**
 * A named list of login listeners, looked up by qualifier (loading state, multi-step login).
 */
public interface LoginListenerRegistry {
}
