// Stand-in for Compose's PointerInputScope (what a pointer-input block runs on) under a relocated name.
package app.state;

/**
 * Declares no members here, unlike Compose's PointerInputScope, which has size, viewConfiguration
 * and awaitPointerEventScope.
 */
public interface StateEvent {
}
