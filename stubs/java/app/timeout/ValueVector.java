// Stand-in for Compose animation's AnimationVector under a relocated name.
package app.timeout;

public abstract class ValueVector {
    /** Sets every component to 0. */
    public abstract void reset();
}
