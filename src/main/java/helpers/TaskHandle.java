package helpers;

/**
 * What a connectivity checker reports to; the checker only holds one, and nothing in the app sets
 * it.
 */
public interface TaskHandle {
}
