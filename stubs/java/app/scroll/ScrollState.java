// Stand-in for the ramp of an auto-scroll helper (androidx.core's AutoScrollHelper) under a relocated name.
package app.scroll;

public class ScrollState {
    public long startTime;
    public long finishTime = -1L;
    public long lastTime;
    public float scale;
    public int rampUpDuration = 500;
    public int finishDelay = 500;
    /** Pixels per millisecond at full speed; its sign is the direction. */
    public float scaleFactor;

    /**
     * Where the ramp stands at the given time, from 0 to 1: up to 0.5 while ramping up, then on to
     * 1 over finishDelay once finished, so that the scroll speed falls back to 0.
     */
    public float progress(long now) {
        if (now < startTime) {
            return 0f;
        }
        if (finishTime < 0 || now < finishTime) {
            return 0.5f * clamp((now - startTime) / (float) rampUpDuration);
        }
        // This always resumes from 0.5, whereas AutoScrollHelper resumes from the value reached at
        // finish, so an early finish jumps ahead here.
        return 0.5f + 0.5f * clamp((now - finishTime) / (float) finishDelay);
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
