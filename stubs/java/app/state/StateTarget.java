// Stand-in for a Compose pointer-input callback under a relocated name.
package app.state;

public interface StateTarget {
    void handle(Object event);
}
