// Stand-in for Compose animation's AnimationVector4D under an obfuscated name.
package w0;

public final class k_2 extends app.timeout.ValueVector {
    public float a;
    public float b;
    public float c;
    public float d;

    public k_2(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void reset() {
        a = 0f;
        b = 0f;
        c = 0f;
        d = 0f;
    }
}
