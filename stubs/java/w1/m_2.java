// Stand-in for a Compose UI modifier source (the argument of a composed modifier) under an obfuscated name.
package w1;

public interface m_2 {
}
