// Stand-in for Compose's PointerInputFilter under a relocated name.
package app.state;

/**
 * An empty interface here, whereas Compose's PointerInputFilter is an abstract class with
 * onPointerEvent and onCancel.
 */
public interface PointerInputHandler {
}
