// Stand-in for Compose animation's Animatable under a relocated name.
package app.timeout;

import kotlin.jvm.functions.Function1;

public class ValueController {
    public final ValueState.Converter converter;
    public final ValueState state;
    public Object target;
    public boolean isRunning;

    public ValueController(ValueState.Converter converter, ValueState state) {
        this.converter = converter;
        this.state = state;
    }

    /**
     * Takes one frame of a run into this controller's state and tells the block; answers whether
     * the run has to stop early (it never does: no bounds are kept here).
     */
    public boolean step(ValueState frame, Function1 block) {
        state.value = frame.value;
        state.vector = frame.vector;
        state.lastFrameTime = frame.lastFrameTime;
        if (block != null) {
            block.invoke(this);
        }
        return false;
    }
}
