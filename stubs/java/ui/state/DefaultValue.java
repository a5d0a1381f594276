// Stands in for a Compose default (an int value wrapped once) under a relocated name.
package ui.state;

public final class DefaultValue {
    public final int value;

    public DefaultValue(int value) {
        this.value = value;
    }
}
