package biometric;

/**
 * The app's one biometric prompter, shared through the container.
 */
public final class BiometricPrompter implements BiometricConfig {
}
