// Stand-in for Compose runtime's SkippableUpdater under an obfuscated name (a = the composer).
package i1;

public final class x1_2 {
    public final f_2 a;

    public x1_2(f_2 a) {
        this.a = a;
    }
}
