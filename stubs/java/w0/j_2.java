// Stand-in for Compose animation's AnimationVector2D under an obfuscated name.
package w0;

public final class j_2 extends app.timeout.ValueVector {
    public float a;
    public float b;

    public j_2(float a, float b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void reset() {
        a = 0f;
        b = 0f;
    }
}
