// Stands in for Firebase Remote Config's value patterns (not served) under a relocated name: read only to load the holder.
package config;

import java.util.regex.Pattern;

public final class ExperimentPatterns {
    // Boolean-true spellings of a config value.
    public static final Pattern PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private ExperimentPatterns() {
    }
}
