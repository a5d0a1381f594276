/*
 * An immutable holder of the one int set at construction.
 */
package app.progress;

/**
 * A section's progress helper; kind is the only thing the section gives it.
 */
public final class ProgressHelper {
    public final int kind;

    public ProgressHelper(int kind) {
        this.kind = kind;
    }
}
