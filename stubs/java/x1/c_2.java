// Stand-in for Compose's boxed Offset under an obfuscated name (b = x, c = y of a packed offset).
package x1;

public final class c_2 {
    public final long a;

    public c_2(long a) {
        this.a = a;
    }

    public static float b(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    public static float c(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
