/*
 * Wraps an HttpURLConnection and records request metrics into a shared RequestMetricBuilder, using
 * one Timer for all timings. Every response accessor first calls recordRequest, which starts the
 * timer once and records the HTTP method. getResponseCode and getResponseMessage stamp the
 * response start time once. Content and stream accessors either finish the metric directly or hand
 * the builder and timer to a MetricInputStream. The fields requestStartTime and responseStartTime
 * use -1 to mean "not yet recorded", so each is set at most once per wrapper.
 */
package app.net.metrics;

import helpers.TextBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import logging.Logger;

import metric.RequestMetricBuilder;

import proto.RequestMetric;

import timing.Timer;

public final class MetricHttpUrlConnection {
  public static final Logger LOG = Logger.getInstance();
  public final HttpURLConnection connection;
  public final RequestMetricBuilder metricBuilder;
  public final Timer timer;

  // Time the request started; -1 until it is recorded.
  public long requestStartTime = -1;

  // Time the response started; -1 until it is recorded.
  public long responseStartTime = -1;

  public MetricHttpUrlConnection(HttpURLConnection connection,
                                 Timer timer, RequestMetricBuilder metricBuilder) {
    this.connection = connection;
    this.metricBuilder = metricBuilder;
    this.timer = timer;
    // The URL is read from the connection at construction, so the metric carries it even if no
    // other call is ever made.
    metricBuilder.setUrl(connection.getURL().toString());
  }

  public void connect() throws IOException {
    // connect and recordRequest share this check, so whichever runs first resets the timer and
    // stamps the start, and later calls keep that first time.
    if (requestStartTime == -1) {
      timer.reset();
      requestStartTime = timer.startTime;
      metricBuilder.setRequestStartTime(requestStartTime);
    }
    try {
      connection.connect();
    } catch (IOException ex) {
      // On failure the timer and builder go to TextBuilder.recordError, then the same exception is
      // rethrown so callers still see the original failure.
      TextBuilder.recordError(timer, metricBuilder, metricBuilder);
      throw ex;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Equality and hashing both delegate to the wrapped connection, so the two stay consistent
    // with each other.
    return connection.equals(obj);
  }

  public Object getContent() throws IOException {
    Timer timer = this.timer;
    recordRequest();
    HttpURLConnection connection = this.connection;
    // This reads the code from the connection directly, not through this class's getResponseCode,
    // so responseStartTime is not stamped here.
    int code = connection.getResponseCode();
    RequestMetricBuilder metricBuilder = this.metricBuilder;
    metricBuilder.setResponseCode(code);
    Object content;
    try {
      content = connection.getContent();
    } catch (IOException ex) {
      TextBuilder.recordError(timer, metricBuilder, metricBuilder);
      throw ex;
    }
    // A stream result is wrapped with the builder and timer and build is not called here. For any
    // other result the metric is completed at once: size comes from Content-Length, which
    // HttpURLConnection reports as -1 when unknown.
    if ((content instanceof InputStream)) {
      metricBuilder.setResponseContentType(connection.getContentType());
      content = new MetricInputStream((InputStream) content, metricBuilder, timer);
    } else {
      metricBuilder.setResponseContentType(connection.getContentType());
      metricBuilder.setResponsePayloadSize(connection.getContentLength());
      metricBuilder.setResponseCompletedTime(timer.getElapsed());
      metricBuilder.build();
    }
    return content;
  }

  /**
   * Same flow as getContent(), but the connection is asked for content matching the given classes.
   */
  public Object getContent(Class[] classes) throws IOException {
    Timer timer = this.timer;
    recordRequest();
    HttpURLConnection httpURLConnection = this.connection;
    int code = httpURLConnection.getResponseCode();
    RequestMetricBuilder metricBuilder = this.metricBuilder;
    metricBuilder.setResponseCode(code);
    Object content;
    try {
      content = httpURLConnection.getContent(classes);
    } catch (IOException ex) {
      TextBuilder.recordError(timer, metricBuilder, metricBuilder);
      throw ex;
    }
    if ((content instanceof InputStream)) {
      metricBuilder.setResponseContentType(httpURLConnection.getContentType());
      content = new MetricInputStream((InputStream) content, metricBuilder, timer);
    } else {
      metricBuilder.setResponseContentType(httpURLConnection.getContentType());
      metricBuilder.setResponsePayloadSize(httpURLConnection.getContentLength());
      metricBuilder.setResponseCompletedTime(timer.getElapsed());
      metricBuilder.build();
    }
    return content;
  }

  public InputStream getErrorStream() {
    HttpURLConnection httpURLConnection = this.connection;
    RequestMetricBuilder metricBuilder = this.metricBuilder;
    recordRequest();
    // This method declares no IOException, so a failure to read the code is only logged and the
    // metric keeps no response code.
    try {
      int statusCode = httpURLConnection.getResponseCode();
      metricBuilder.setResponseCode(statusCode);
    } catch (IOException ex) {
      LOG.log("IOException thrown trying to obtain the response code");
    }
    InputStream inputStream = httpURLConnection.getErrorStream();
    // HttpURLConnection returns null when there is no error body, and the null is passed back
    // unwrapped.
    if (inputStream != null) {
      inputStream = new MetricInputStream(inputStream, metricBuilder, timer);
    }
    return inputStream;
  }

  public MetricInputStream getInputStream() throws IOException {
    Timer timer = this.timer;
    recordRequest();
    HttpURLConnection httpURLConnection = this.connection;
    int code = httpURLConnection.getResponseCode();
    RequestMetricBuilder metricBuilder = this.metricBuilder;
    metricBuilder.setResponseCode(code);
    // The content type is recorded before the stream is opened, so it is kept even if
    // getInputStream then fails.
    String contentType = httpURLConnection.getContentType();
    metricBuilder.setResponseContentType(contentType);
    MetricInputStream inputStream;
    try {
      InputStream rawStream = httpURLConnection.getInputStream();
      inputStream = new MetricInputStream(rawStream, metricBuilder, timer);
    } catch (IOException ex) {
      TextBuilder.recordError(timer, metricBuilder, metricBuilder);
      throw ex;
    }
    return inputStream;
  }

  @Override
  public int hashCode() {
    return connection.hashCode();
  }

  public int getResponseCode() throws IOException {
    recordRequest();
    RequestMetricBuilder metricBuilder = this.metricBuilder;
    // Only the first of getResponseCode or getResponseMessage records the response start, as the
    // timer's elapsed value at that moment.
    if (responseStartTime == -1) {
      long duration = timer.getElapsed();
      responseStartTime = duration;
      metricBuilder.messageBuilder.i();
      RequestMetric.setResponseStartTime((RequestMetric) metricBuilder.messageBuilder.v, duration);
    }
    try {
      int responseCode = connection.getResponseCode();
      metricBuilder.setResponseCode(responseCode);
      return responseCode;
    } catch (IOException e) {
      TextBuilder.recordError(timer, metricBuilder, metricBuilder);
      throw e;
    }
  }

  public String getResponseMessage() throws IOException {
    HttpURLConnection httpURLConnection = connection;
    recordRequest();
    long startTime = responseStartTime;
    Timer timer = this.timer;
    RequestMetricBuilder metricBuilder = this.metricBuilder;
    if (startTime == -1) {
      long elapsed = timer.getElapsed();
      responseStartTime = elapsed;
      metricBuilder.messageBuilder.i();
      RequestMetric.setResponseStartTime((RequestMetric) metricBuilder.messageBuilder.v, elapsed);
    }
    try {
      String responseMessage = httpURLConnection.getResponseMessage();
      // The response code is recorded after the message is read, from the same connection.
      metricBuilder.setResponseCode(httpURLConnection.getResponseCode());
      return responseMessage;
    } catch (IOException ex) {
      TextBuilder.recordError(timer, metricBuilder, metricBuilder);
      throw ex;
    }
  }

  @Override
  public String toString() {
    return connection.toString();
  }

  /**
   * Runs at the top of every response accessor, so the timer starts here if connect was never
   * called. A null request method falls back by output mode: doOutput true gives "POST", false
   * gives "GET".
   */
  public void recordRequest() {
    if (requestStartTime == -1) {
      Timer timer = this.timer;
      timer.reset();
      requestStartTime = timer.startTime;
      metricBuilder.setRequestStartTime(requestStartTime);
    }
    RequestMetricBuilder metricBuilder = this.metricBuilder;
    String method = connection.getRequestMethod();
    if (method == null) {
      if (connection.getDoOutput()) {
        method = "POST";
      } else {
        method = "GET";
      }
    }
    metricBuilder.setHttpMethod(method);
  }

}
