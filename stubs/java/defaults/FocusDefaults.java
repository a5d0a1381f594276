// Stand-in for the default focus value a Compose composition-local provider hands out, under a relocated name.
package defaults;

public enum FocusDefaults {
    DEFAULT
}
