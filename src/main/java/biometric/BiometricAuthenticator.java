package biometric;

/**
 * The biometric gate as the login code holds it; BiometricPromptCompat is the one implementation.
 */
public interface BiometricAuthenticator {
}
