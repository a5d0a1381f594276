// Stand-in for a Compose animation (an animation spec bound to its target value) under a relocated name.
package app.timeout;

public class TimedSpec {
    public final Object target;

    public TimedSpec(Object target) {
        this.target = target;
    }
}
