// Stands in for Play services' Preconditions.checkNotEmpty under a relocated name; hands on to play-services-basement.
package common;

import com.google.android.gms.common.internal.Preconditions;

public final class ConfigParser {
    private ConfigParser() {
    }

    public static String checkNotEmpty(String value) {
        return Preconditions.checkNotEmpty(value);
    }
}
