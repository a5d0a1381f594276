// Stands in for androidx.fragment's strictmode Violation (fragment 1.4+, newer than the fragment version in the build).
package strictmode;

public abstract class PolicyViolation extends RuntimeException {
    protected PolicyViolation(String message) {
        super(message);
    }
}
