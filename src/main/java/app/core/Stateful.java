package app.core;

/**
 * The client state the container hands out: the config in force and who hears of changes.
 */
public interface Stateful {
}
