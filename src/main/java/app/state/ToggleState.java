/*
 * Mutable pair of flags, enabled and active, which can be reassigned freely after construction.
 */
package app.state;

public final class ToggleState {
    public boolean enabled;
    public boolean active;

    public ToggleState(boolean enabled, boolean active) {
        this.enabled = enabled;
        this.active = active;
    }
}
