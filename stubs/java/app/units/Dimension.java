// Stand-in for Compose's Dp value under a relocated name.
package app.units;

public interface Dimension {
}
