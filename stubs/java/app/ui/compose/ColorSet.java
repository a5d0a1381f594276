// Stand-in for Compose material's ButtonColors under a relocated name.
package app.ui.compose;

/**
 * Declares no members here, unlike Compose material's ButtonColors, which has
 * backgroundColor(enabled) and contentColor(enabled).
 */
public interface ColorSet {
}
