/*
 * Abstract Interpolator driven by a table of evenly spaced samples. It clamps the input to 0..1,
 * finds the pair of samples around it and passes them with a local position to EasingCurves.lerp.
 */
package app.animation;

import app.browser.EasingCurves;

import android.view.animation.Interpolator;

public abstract class FloatArrayInterpolator implements Interpolator {
    public final float[] values;
    /**
     * Spacing of the samples across the 0..1 input, so five values give 0.25; the table needs at
     * least two values.
     */
    public final float step;

    public FloatArrayInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float fraction) {
        if (fraction >= 1.0f) {
            return 1.0f;
        }
        if (fraction <= 0.0f) {
            return 0.0f;
        }
        // Interpolate between the two samples surrounding the fraction.
        int lowIndex = Math.min((int) ((values.length - 1) * fraction), values.length - 2);
        return EasingCurves.lerp(values[lowIndex + 1], values[lowIndex],
                (fraction - (lowIndex * step)) / step, values[lowIndex]);
    }
}
