package rules;

/**
 * Decides, before a biometric prompt is shown, whether the attempt should be skipped.
 */
public interface AvailabilityChecker {
    /** True when no prompt can be shown, so the attempt ends as cancelled at once. */
    boolean check();
}
