// Stand-in for a Compose UI default-modifier constant under a relocated name.
package style;

public enum Defaults {
    DEFAULT
}
