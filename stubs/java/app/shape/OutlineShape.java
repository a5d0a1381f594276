// Stand-in for Compose UI's Shape under a relocated name.
package app.shape;

/**
 * Declares no members here, unlike Compose's Shape, which has createOutline(size, layoutDirection,
 * density).
 */
public interface OutlineShape {
}
