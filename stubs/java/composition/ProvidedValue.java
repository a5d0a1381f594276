// Stand-in for Compose runtime's ProvidedValue under a relocated name.
package composition;

public final class ProvidedValue {
    public final LocalKey key;
    public final Object value;
    public final boolean overrides;

    public ProvidedValue(LocalKey key, Object value, boolean overrides) {
        this.key = key;
        this.value = value;
        this.overrides = overrides;
    }
}
