// Stand-in for Compose UI geometry/modifier helpers under an obfuscated name (offset, DpOffset and IntSize packing, Modifier.Element.all).
package i7;

import kotlin.jvm.functions.Function1;

public final class h_2 {
    private h_2() {
    }

    /** Offset(x, y): x in the high 32 bits, y in the low ones. */
    public static long packOffset(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /** DpOffset(x, y), packed like an offset. */
    public static long e(float x, float y) {
        return packOffset(x, y);
    }

    /** Offset(x, y). */
    public static long m(float x, float y) {
        return packOffset(x, y);
    }

    /** IntSize(width, height): width in the high 32 bits. */
    public static long i(int width, int height) {
        return ((long) width << 32) | (height & 0xffffffffL);
    }

    /** Modifier.Element.all: a single element answers with the predicate's result for itself. */
    public static boolean x(Object element, Function1 predicate) {
        return (Boolean) predicate.invoke(element);
    }
}
