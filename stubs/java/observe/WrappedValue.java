// Stand-in for a wrapped value handed to permission watchers, under a relocated name.
package observe;

public interface WrappedValue {
}
