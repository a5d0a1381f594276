// Stands in for a metrics request builder (not served) under a relocated name: fills one Request instance.
package metrics;

public final class RequestBuilder {
    public final Request instance = new Request();

    // Each builder owns a fresh instance, so there is nothing shared to copy first.
    public void copyOnWrite() {}
}
