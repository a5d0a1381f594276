// Stands in for firebase-perf's request-metric error helper under a relocated name.
package helpers;

import metric.RequestMetricBuilder;

import timing.Timer;

public final class TextBuilder {
    // A failed request still ends its metric: the time of the failure closes it.
    public static void recordError(Timer timer, RequestMetricBuilder metric, RequestMetricBuilder output) {
        metric.setResponseCompletedTime(timer.getElapsed());
        output.build();
    }

    private TextBuilder() {}
}
