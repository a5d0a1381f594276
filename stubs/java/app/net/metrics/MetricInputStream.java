// Stands in for firebase-perf's instrumented input stream under a relocated name: counts the body and ends the metric at its end.
package app.net.metrics;

import helpers.TextBuilder;

import java.io.IOException;
import java.io.InputStream;

import metric.RequestMetricBuilder;

import timing.Timer;

public final class MetricInputStream extends InputStream {
    private final InputStream in;
    private final RequestMetricBuilder metricBuilder;
    private final Timer timer;
    private long bytesRead;
    private boolean finished;

    public MetricInputStream(InputStream in, RequestMetricBuilder metricBuilder, Timer timer) {
        this.in = in;
        this.metricBuilder = metricBuilder;
        this.timer = timer;
    }

    @Override
    public int read() throws IOException {
        try {
            int b = in.read();
            if (b == -1) {
                finish();
            } else {
                bytesRead++;
            }
            return b;
        } catch (IOException e) {
            TextBuilder.recordError(timer, metricBuilder, metricBuilder);
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            int n = in.read(buffer, offset, length);
            if (n == -1) {
                finish();
            } else {
                bytesRead += n;
            }
            return n;
        } catch (IOException e) {
            TextBuilder.recordError(timer, metricBuilder, metricBuilder);
            throw e;
        }
    }

    @Override
    public int available() throws IOException {
        // Unlike firebase-perf's instrumented stream, an IOException from available() is passed on
        // without being logged as an error on the metric.
        return in.available();
    }

    // Closing early still ends the metric, with the bytes read so far.
    @Override
    public void close() throws IOException {
        finish();
        in.close();
    }

    private void finish() {
        if (finished) {
            return;
        }
        finished = true;
        metricBuilder.setResponsePayloadSize(bytesRead);
        metricBuilder.setResponseCompletedTime(timer.getElapsed());
        metricBuilder.build();
    }
}
