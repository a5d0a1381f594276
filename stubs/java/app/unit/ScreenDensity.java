// Stand-in for Compose's Density under a relocated name.
package app.unit;

public interface ScreenDensity {
    /** Dp to pixels. */
    float toPixels(float dp);
}
