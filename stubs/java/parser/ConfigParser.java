// Stands in for a relocated precondition helper (Kotlin/Guava-style requireNonNull); hands on to java.util.Objects.
package parser;

import java.util.Objects;

public final class ConfigParser {
    private ConfigParser() {
    }

    public static <T> T requireNonNull(T value) {
        return Objects.requireNonNull(value);
    }
}
