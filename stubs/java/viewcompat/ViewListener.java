// Stand-in for a core view listener interface under a relocated name; no member is called.
package viewcompat;

public interface ViewListener {
}
