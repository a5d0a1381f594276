/*
 * Looks up the AppCompatActivity in the container's root scope, builds a BiometricManager on it
 * and asks whether weak biometric authentication can run. A result of true means the attempt is
 * skipped.
 */
package status;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;

import lang.ClassRefs;

import rules.AvailabilityChecker;

/**
 * The default availability check of the biometric prompt: the attempt is skipped when the device
 * has no usable biometric (none enrolled, no hardware, or unavailable).
 */
public final class StatusCheck implements AvailabilityChecker {
    @Override
    public boolean check() {
        // The prompt itself is shown on the activity that Koin holds, so the same one is asked.
        AppCompatActivity activity = (AppCompatActivity) com.google.gson.internal.bind.a_2.i0().registry.rootScope
                .get(null, ClassRefs.classOf(AppCompatActivity.class));
        // Only BIOMETRIC_SUCCESS gives false; any other status, such as
        // BIOMETRIC_ERROR_NONE_ENROLLED, gives true.
        return BiometricManager.from(activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                != BiometricManager.BIOMETRIC_SUCCESS;
    }
}
