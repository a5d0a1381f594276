// Stand-in for datatransport transport-runtime 3.1.9's time.Clock (getTime under a relocated name).
package app.time;

public interface Clock {
    long now();
}
