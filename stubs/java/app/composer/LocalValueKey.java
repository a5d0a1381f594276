// Stand-in for Compose runtime's CompositionLocal under a relocated name: a key with a default value.
package app.composer;

public class LocalValueKey {
    public final Object defaultValue;

    public LocalValueKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
