// Stand-in for Compose animation's AnimationScope (the value of the current frame) under a relocated name.
package animation;

public class AnimationFrame {
    public Object value;

    public Object getValue() {
        return value;
    }
}
