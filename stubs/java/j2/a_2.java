// Stand-in for Compose UI's ModifierLocalConsumer under an obfuscated name (b = onModifierLocalsUpdated).
package j2;

public interface a_2 extends t1.j_2 {
    void b(c_2 scope);
}
