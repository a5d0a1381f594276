// Stand-in for a Firebase component interface under a relocated name, asked for through a Provider; the files call nothing on it.
package app.engine;

public interface Sink {
}
