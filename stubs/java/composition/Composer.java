// Stand-in for Compose runtime's Composer under a relocated name.
package composition;

public interface Composer {
}
