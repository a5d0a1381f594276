// Stand-in for datatransport backend-cct 3.1.9 CctTransportBackend's upload settings (its private data encoder and read timeout).
package app.transport;

import com.google.firebase.encoders.DataEncoder;

public final class HttpTransport {
    public DataEncoder encoder;
    public int readTimeout;
}
