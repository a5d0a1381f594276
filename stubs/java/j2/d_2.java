// Stand-in for Compose UI's ModifierLocal (a key read through ModifierLocalReadScope) under an obfuscated name.
package j2;

public class d_2 {
    public final Object defaultFactory;

    public d_2(Object defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
