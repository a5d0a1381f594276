/*
 * Wraps an Apache HttpClient ResponseHandler. When a response arrives it records the completion
 * time and status code into the shared builder, and also the payload size and content type when
 * HttpResponseInfo provides them. It then calls build and only afterwards passes the response to
 * the delegate, returning the delegate's result unchanged.
 */
package app.net.metrics;

import java.io.IOException;

import metric.RequestMetricBuilder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import timing.Timer;

public final class MetricResponseHandler implements ResponseHandler {
  public final ResponseHandler delegate;
  public final Timer timer;
  public final RequestMetricBuilder metricBuilder;

  public MetricResponseHandler(ResponseHandler delegate, Timer timer, RequestMetricBuilder metricBuilder) {
    this.delegate = delegate;
    this.timer = timer;
    this.metricBuilder = metricBuilder;
  }

  @Override
  public Object handleResponse(HttpResponse response) throws IOException {
    // The completion time is taken first, so it excludes the delegate's own handling time.
    metricBuilder.setResponseCompletedTime(timer.getElapsed());
    metricBuilder.setResponseCode(response.getStatusLine().getStatusCode());
    Long contentLength = HttpResponseInfo.getContentLength(response);
    if (contentLength != null) {
      metricBuilder.setResponsePayloadSize(contentLength);
    }
    String contentType = HttpResponseInfo.getContentType(response);
    if (contentType != null) {
      metricBuilder.setResponseContentType(contentType);
    }
    // build runs before the delegate, so a metric is built even if the delegate then throws.
    metricBuilder.build();
    return delegate.handleResponse(response);
  }

}
