/*
 * Adds nothing to UpdateEvents; CompositeListener implements it to forward update events.
 */
package app.core;

public interface UpdateListener extends UpdateEvents {
}
