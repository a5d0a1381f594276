package biometric;

/**
 * The biometric settings the login forms read; the container hands out its one prompter for it.
 */
public interface BiometricConfig {
}
