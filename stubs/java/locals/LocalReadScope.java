// Stand-in for Compose UI's ModifierLocalReadScope under a relocated name.
package locals;

public interface LocalReadScope {
    Object read(LocalKey key);
}
