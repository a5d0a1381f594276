// Stand-in for a Firebase component's instance source (what a one-field factory wraps) under a relocated name.
package app.source;

public interface DataSource {
}
