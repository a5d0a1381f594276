/*
 * Abstract base with no members of its own that implements PointerInputHandler.
 */
package app.state;

public abstract class PointerEventHandler implements PointerInputHandler {
}
