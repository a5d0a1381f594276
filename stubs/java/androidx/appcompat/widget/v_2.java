// Stands in for zxing-android-embedded's scan result (IntentResult) under an obfuscated name; the library's constructors are not public.
package androidx.appcompat.widget;

public final class v_2 {
    public final String b;
    public final String c;
    public final byte[] d;
    public final Integer e;
    public final String f;
    public final String g;

    public v_2(String contents, String formatName, byte[] rawBytes, Integer orientation, String errorCorrectionLevel, String imagePath) {
        this.b = contents;
        this.c = formatName;
        this.d = rawBytes;
        this.e = orientation;
        this.f = errorCorrectionLevel;
        this.g = imagePath;
    }

    // A result with nothing scanned (a cancelled scan); the argument is the default-values mask.
    public v_2(int defaults) {
        // The argument is ignored; all fields stay null, as with IntentResult's empty constructor.
        this(null, null, null, null, null, null);
    }
}
