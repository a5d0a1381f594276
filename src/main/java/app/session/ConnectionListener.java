/*
 * Callback pair for a connection being established or suspended.
 */
package app.session;

public interface ConnectionListener {
    void onConnectionSuspended(int cause);
    void onConnected();
}
