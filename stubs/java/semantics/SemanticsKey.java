// Stand-in for Compose UI's SemanticsPropertyKey under a relocated name; as a property delegate it sets itself on the receiver.
package semantics;

public class SemanticsKey {
    public final String name;

    public SemanticsKey(String name) {
        this.name = name;
    }

    public void setValue(SemanticsReceiver receiver, Object property, Object value) {
        receiver.set(this, value);
    }

    public void assign(SemanticsReceiver receiver, Object property, Object value) {
        receiver.set(this, value);
    }

    /**
     * Compose's own key prints "SemanticsPropertyKey: " before the name, while this stub prints a
     * shorter prefix.
     */
    @Override
    public String toString() {
        return "SemanticsKey: " + name;
    }
}
