package biometric;

/**
 * The biometric prompt the login forms read; the container hands out its one BiometricPromptCompat
 * for it.
 */
public interface BiometricConfig {
}
