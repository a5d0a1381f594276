// Stand-in for Compose UI's Role under a relocated name.
package semantics;

public final class RoleValue {
    public final int value;

    public RoleValue(int value) {
        this.value = value;
    }
}
