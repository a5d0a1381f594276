/*
 * Adds nothing to PageEvents; CompositeListener implements it to receive page events and forward
 * them.
 */
package app.core;

public interface PageListener extends PageEvents {
}
