/*
 * Two orientations; their ordinals follow declaration order, so Vertical is 0 and Horizontal is 1.
 */
package sidemenu;

public enum SideMenuOrientation {
    Vertical,
    Horizontal
}
