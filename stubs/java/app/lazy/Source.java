// Stand-in for the lazily read peer-certificate list of okhttp's Handshake under a relocated name.
package app.lazy;

public interface Source {
    Object get();
}
