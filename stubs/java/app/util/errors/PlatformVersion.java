// Stand-in for kotlin-stdlib's internal Android SDK version probe (PlatformImplementations' sdkVersion): the API level, or null off Android.
package app.util.errors;

public final class PlatformVersion {
    public static final Integer apiLevel = read();

    private PlatformVersion() {
    }

    private static Integer read() {
        try {
            return Class.forName("android.os.Build$VERSION").getField("SDK_INT").getInt(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
