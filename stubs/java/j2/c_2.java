// Stand-in for Compose UI's ModifierLocalReadScope under an obfuscated name (b = read the current value of a key).
package j2;

public interface c_2 {
    Object b(d_2 key);
}
