// Stand-in for Compose runtime's Composer under a relocated name.
package runtime;

public interface Composer {
}
