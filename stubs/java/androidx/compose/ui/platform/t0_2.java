// Stand-in for an obfuscated Compose UI platform view handed to a DisposableEffect.
package androidx.compose.ui.platform;

public interface t0_2 {
}
