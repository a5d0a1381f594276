// Stands in for Firebase components' LazySet (relocated name): providers queued until the set's values are made.
package components;

import java.util.Set;

public final class ProviderSet {
    public final Set<Object> providers;
    public Set<Object> values;

    public ProviderSet(Set<Object> providers) {
        this.providers = providers;
    }
}
