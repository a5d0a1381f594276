// Stand-in for Compose's Dp under a relocated name.
package units;

public final class DimensionValue {
    public final float value;

    public DimensionValue(float value) {
        this.value = value;
    }
}
