// Stands in for Compose's boxed Dp (androidx.compose.ui.unit.Dp) under its obfuscated name.
package b3;

public final class d_2 {
    public final float u;

    public d_2(float value) {
        this.u = value;
    }
}
