// Stands in for a library lazy value under a relocated name: computed from the settings once, then kept.
package app.caching;

import app.config.Settings;

public abstract class CachedValue {
    public Object value;

    public abstract Object compute(Settings settings);
}
