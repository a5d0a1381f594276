// Stand-in for Compose animation's AnimationState under a relocated name.
package app.timeout;

public final class ValueState {
    public final Converter converter;
    public Object value;
    public ValueVector vector;
    public long lastFrameTime;
    public long finishedTime;
    public boolean isRunning;

    public ValueState(Converter converter, Object value, ValueVector vector, long lastFrameTime, long finishedTime,
            boolean isRunning) {
        this.converter = converter;
        this.value = value;
        this.vector = vector;
        this.lastFrameTime = lastFrameTime;
        this.finishedTime = finishedTime;
        this.isRunning = isRunning;
    }

    /** Stand-in for Compose animation's TwoWayConverter: a value to its animation vector. */
    public interface Converter {
        ValueVector toVector(Object value);
    }
}
