// Stand-in for Compose runtime's DisposableEffectResult under an obfuscated name (a = dispose).
package i1;

public interface k0_2 {
    void a();
}
