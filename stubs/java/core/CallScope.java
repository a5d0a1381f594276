// Stand-in for Compose foundation's PressGestureScope under a relocated name.
package core;

public interface CallScope {
}
