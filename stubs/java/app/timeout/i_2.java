// Stand-in for Compose animation's AnimationVector1D under an obfuscated name.
package app.timeout;

public final class i_2 extends ValueVector {
    public float a;

    public i_2(float a) {
        this.a = a;
    }

    @Override
    public void reset() {
        a = 0f;
    }
}
