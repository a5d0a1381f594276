package biometric;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.biometric.BiometricFragment;
import androidx.biometric.f0_2;
import androidx.biometric.g0_2;
import androidx.biometric.n_2;
import androidx.biometric.p_2;
import androidx.biometric.q_2;
import androidx.biometric.r_2;
import androidx.biometric.t_2;
import androidx.biometric.x_2;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import authenticators.AppUtils;

import app.browser.MultiCallbackHandler;

import com.google.android.gms.internal.measurement.e3;
import com.gpshopper.pcrichard.R;

import container.DependencyContainer;

import di.koin.KoinAware;

import executors.ExecutorProvider;

import holder.ContextHolder;

import lang.ClassRefs;

import rules.AvailabilityChecker;

import status.StatusCheck;

/**
 * Shows the biometric prompt through a hidden BiometricFragment and keeps the handler for the
 * attempt in progress so it can be cancelled.
 */
public final class BiometricPromptCompat implements BiometricAuthenticator, KoinAware {
    public AuthCallback callback;

    public AvailabilityChecker availabilityChecker = new StatusCheck();

    /**
     * Holds the handler for the attempt in progress and is null when nothing is running; the
     * callback wrapper clears it once an outcome arrives.
     */
    public MultiCallbackHandler fragmentHolder;

    /**
     * Safe to call when nothing is running; the handler is always dropped, even when the fragment
     * manager or fragment cannot be found.
     */
    public final void cancelAuthentication() {
        MultiCallbackHandler multiCallbackHandler = fragmentHolder;
        if (multiCallbackHandler != null) {
            FragmentManager fragmentManager = (FragmentManager) multiCallbackHandler.target;
            String message;
            if (fragmentManager == null) {
                message = "Unable to start authentication. Client fragment manager was null.";
                Log.e("BiometricPromptCompat", message);
            } else {
                BiometricFragment fragment = (BiometricFragment) fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment");
                if (fragment != null) {
                    // Cancels the prompt through the fragment using reason code 3.
                    fragment.J(3);
                } else {
                    message = "Unable to cancel authentication. BiometricFragment not found.";
                    Log.e("BiometricPromptCompat", message);
                }
            }
        }
        this.fragmentHolder = null;
    }

    @Override
    public final DependencyContainer getKoin() {
        return com.google.gson.internal.bind.a_2.i0();
    }

    /**
     * When the availability check returns true, the attempt is reported as cancelled right away
     * and no prompt is shown.
     */
    public final void authenticate(e3 authCallback) {
        if (this.availabilityChecker.check()) {
            authCallback.onCancelled();
            return;
        }
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) com.google.gson.internal.bind.a_2.i0().registry.rootScope
                .get(null, ClassRefs.classOf(androidx.appcompat.app.AppCompatActivity.class));
        // Any earlier prompt is cancelled first so that at most one attempt is active and the
        // handler field is not overwritten while in use.
        cancelAuthentication();
        MultiCallbackHandler multiCallbackHandler = new MultiCallbackHandler(activity, ExecutorProvider.DEFAULT,
                new BiometricAuthCallback(this, authCallback, this.callback));
        String title = activity.getString(R.string.biometrics_title);
        String cancelText = activity.getString(R.string.biometrics_cancel);
        // A missing or empty title or cancel text throws before any fragment work is done.
        if (TextUtils.isEmpty(title)) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        int status = 0;
        if (!AppUtils.isSupportedCombination(0)) {
            throw new IllegalArgumentException("Authenticator combination is unsupported on API "
                    + Build.VERSION.SDK_INT + ": " + String.valueOf(0));
        }
        if (TextUtils.isEmpty(cancelText)) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        }
        TextUtils.isEmpty(cancelText);
        // Prompt info with the title and negative button text, no subtitle or description, and
        // authenticator mask 0.
        t_2 promptInfo = new t_2(title, null, null, cancelText, true, false, 0);
        FragmentManager fragmentManager = (FragmentManager) multiCallbackHandler.target;
        String message;
        if (fragmentManager == null) {
            message = "Unable to start authentication. Client fragment manager was null.";
            Log.e("BiometricPromptCompat", message);
        } else if (!fragmentManager.isStateSaved()) {
            FragmentManager clientManager = (FragmentManager) multiCallbackHandler.target;
            BiometricFragment fragment = (BiometricFragment) clientManager.findFragmentByTag("androidx.biometric.BiometricFragment");
            // The fragment is reused by its tag when present; otherwise it is added and committed
            // now so that e() returns its host below.
            if (fragment == null) {
                fragment = new BiometricFragment();
                BackStackRecord transaction = new BackStackRecord(clientManager);
                transaction.e(0, fragment, "androidx.biometric.BiometricFragment", 1);
                transaction.d(true);
                clientManager.t(true);
                clientManager.z();
            }
            FragmentActivity host = fragment.e();
            if (host == null) {
                Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
            } else {
                x_2 viewModel = fragment.p0;
                viewModel.f = promptInfo;
                int sdkInt = Build.VERSION.SDK_INT;
                viewModel.g = null;
                x_2 descriptionTarget;
                String description;
                if (fragment.M()) {
                    descriptionTarget = fragment.p0;
                    description = fragment.j(R.string.confirm_device_credential_password);
                } else {
                    descriptionTarget = fragment.p0;
                    description = null;
                }
                descriptionTarget.k = description;
                // Only when device credential is in use: the mask of 255 is checked below, and any
                // nonzero status stops the normal launch.
                if (fragment.M()) {
                    // Determine whether device credential authentication can be used on this device
                    r_2 biometricManager = new r_2(new ContextHolder(host, 4));
                    // Below API 30 the status comes from keyguard and package checks, or from the
                    // platform manager on API 29. From API 30 the platform manager is asked
                    // directly.
                    if (sdkInt < 30) {
                        if (!AppUtils.isSupportedCombination(255)) {
                            status = -2;
                        } else if (f0_2.a(((ContextHolder) biometricManager.a).context) != null) {
                            if (AppUtils.isDeviceCredentialAllowed(255)) {
                                KeyguardManager keyguardManager = f0_2.a(((ContextHolder) biometricManager.a).context);
                                if (keyguardManager == null || !f0_2.b(keyguardManager)) {
                                    status = 11;
                                }
                            } else if (sdkInt == 29) {
                                BiometricManager platformManager = (BiometricManager) biometricManager.b;
                                if (platformManager == null) {
                                    Log.e("BiometricManager",
                                            "Failure in canAuthenticate(). BiometricManager was null.");
                                    status = 1;
                                } else {
                                    status = p_2.a(platformManager);
                                }
                            } else if (sdkInt != 28) {
                                status = biometricManager.a();
                            } else {
                                Context context = ((ContextHolder) biometricManager.a).context;
                                if (context != null && context.getPackageManager() != null
                                        && g0_2.a(context.getPackageManager())) {
                                    KeyguardManager keyguardManager = f0_2.a(((ContextHolder) biometricManager.a).context);
                                    if (keyguardManager == null || !f0_2.b(keyguardManager)) {
                                        status = biometricManager.a();
                                    } else if (biometricManager.a() != 0) {
                                        status = -1;
                                    }
                                } else {
                                    status = 12;
                                }
                            }
                        } else {
                            status = 12;
                        }
                    } else {
                        BiometricManager platformManager = (BiometricManager) biometricManager.b;
                        if (platformManager != null) {
                            status = q_2.a(platformManager, 255);
                        } else {
                            Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.");
                            status = 1;
                        }
                    }
                    // When the credential check fails, the fragment is flagged and O() runs in
                    // place of the prompt, and the handler is still stored so it can be cancelled.
                    if (status != 0) {
                        fragment.p0.n = true;
                        fragment.O();
                        this.fragmentHolder = multiCallbackHandler;
                        return;
                    }
                }
                // When flag p is set, the prompt is delayed by 600 ms instead of shown at once.
                if (fragment.p0.p) {
                    fragment.o0.postDelayed(new n_2(fragment), 600L);
                } else {
                    fragment.T();
                }
            }
        } else {
            message = "Unable to start authentication. Called after onSaveInstanceState().";
            Log.e("BiometricPromptCompat", message);
        }
        // Stored on every path that gets this far, including when only a log entry was written and
        // no prompt was shown.
        this.fragmentHolder = multiCallbackHandler;
    }

    public BiometricPromptCompat() {
    }
}
