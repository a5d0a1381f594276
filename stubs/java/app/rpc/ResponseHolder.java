// Stands in for the Play-services cloud-messaging pending response under a relocated name.
package app.rpc;

public final class ResponseHolder {
    public final Object lock = new Object();
    // Guarded by lock; null once the response has been handled.
    public ResponseTask task;
}
