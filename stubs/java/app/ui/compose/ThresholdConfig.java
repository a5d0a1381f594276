// Stand-in for Compose material's ThresholdConfig under a relocated name.
package app.ui.compose;

import app.unit.ScreenDensity;

public interface ThresholdConfig {
    float computeThreshold(ScreenDensity density, float fromValue, float toValue);
}
