// Stand-in for okhttp's Handshake (peer certificates) under a relocated name; reads the real okhttp3.Handshake.
package app.tls;

import app.lazy.Source;

public final class Handshake {
    public final Source peerCertificates;

    public Handshake(okhttp3.Handshake handshake) {
        this.peerCertificates = handshake::peerCertificates;
    }
}
