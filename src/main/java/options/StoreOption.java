/*
 * An immutable wrapper around a single int set at construction.
 */
package options;

/**
 * An option a store is built with.
 */
public final class StoreOption {
    public final int value;

    public StoreOption(int value) {
        this.value = value;
    }
}
