// Stand-in for an obfuscated Compose UI scroll-observation scope (a = still valid).
package androidx.compose.ui.platform;

public interface k1_2 {
    boolean a();
}
