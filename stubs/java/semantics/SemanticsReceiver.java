// Stand-in for Compose UI's SemanticsPropertyReceiver under a relocated name.
package semantics;

public interface SemanticsReceiver {
    void set(SemanticsKey key, Object value);
}
