// Stands in for the measurement library's list of flag definitions under a relocated name.
package app.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FlagDefinitions {
    public static final List<Flag> definitions = Collections.synchronizedList(new ArrayList<>());

    public static final Flag TIMESTAMP_DEDUPLICATION = define("timestamp_deduplication", Boolean.FALSE);

    private static Flag define(String name, Object defaultValue) {
        Flag flag = new Flag(name, defaultValue);
        definitions.add(flag);
        return flag;
    }

    private FlagDefinitions() {}
}
