// Stand-in for androidx.biometric's BiometricPrompt under an obfuscated name; no member is called.
package androidx.biometric;

public class r_2 {
}
