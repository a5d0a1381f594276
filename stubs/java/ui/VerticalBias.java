// Stand-in for Compose UI's BiasAlignment.Vertical under a relocated name.
package ui;

public final class VerticalBias {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }
}
