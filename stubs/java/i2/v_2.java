// Stand-in for Compose UI's OnPlacedModifier under an obfuscated name (u = onPlaced).
package i2;

public interface v_2 extends t1.j_2 {
    void u(h_2 coordinates);
}
