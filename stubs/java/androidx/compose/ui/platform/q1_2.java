// Stand-in for Compose UI's ViewConfiguration under an obfuscated name.
package androidx.compose.ui.platform;

/**
 * No members, unlike Compose's ViewConfiguration with its timeouts and touch slop.
 */
public interface q1_2 {
}
