package ai.meldavex.grow;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String GROW_SDK_VERSION = "1.3.2";
    public static final String LIBRARY_PACKAGE_NAME = "ai.meldavex.grow";
}
