/*
 * Runs biometric prompts one at a time on the AppCompatActivity held in the container.
 * authenticate either cancels at once or cancels any held prompt and starts a new one. The new
 * prompt reports to the per-call callback and then to the shared callback field. fragmentHolder
 * keeps the running prompt until BiometricAuthCallback clears it or cancelAuthentication is
 * called.
 */
package biometric;

import android.text.TextUtils;

import androidx.biometric.BiometricPrompt;

import app.browser.MultiCallbackHandler;

import com.gpshopper.pcrichard.R;

import container.DependencyContainer;

import di.koin.KoinAware;

import executors.ExecutorProvider;

import lang.ClassRefs;

import rules.AvailabilityChecker;

import status.StatusCheck;

public final class BiometricPromptCompat implements BiometricAuthenticator, BiometricConfig, KoinAware {
    /**
     * Second listener for every attempt, notified after the per-call callback. May be null.
     */
    public AuthCallback callback;

    /**
     * When check() returns true, authenticate reports onCancelled at once and shows nothing. The
     * field can be replaced.
     */
    public AvailabilityChecker availabilityChecker = new StatusCheck();

    /**
     * Non-null only while a prompt started by authenticate is running.
     */
    public MultiCallbackHandler fragmentHolder;

    public final void cancelAuthentication() {
        MultiCallbackHandler multiCallbackHandler = fragmentHolder;
        if (multiCallbackHandler != null) {
            // The prompt finds its fragment and cancels it as cancelled by the client.
            ((BiometricPrompt) multiCallbackHandler.target).cancelAuthentication();
        }
        this.fragmentHolder = null;
    }

    @Override
    public final DependencyContainer getKoin() {
        return com.google.gson.internal.bind.a_2.i0();
    }

    public final void authenticate(AuthCallback authCallback) {
        // This early return does not touch fragmentHolder, so a prompt already running stays
        // running.
        if (this.availabilityChecker.check()) {
            authCallback.onCancelled();
            return;
        }
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) com.google.gson.internal.bind.a_2.i0().registry.rootScope
                .get(null, ClassRefs.classOf(androidx.appcompat.app.AppCompatActivity.class));
        // Any earlier prompt is cancelled before the new one is built, so at most one holder is
        // tracked.
        cancelAuthentication();
        MultiCallbackHandler multiCallbackHandler = new MultiCallbackHandler(activity, ExecutorProvider.DEFAULT,
                new BiometricAuthCallback(this, authCallback, this.callback));
        String title = activity.getString(R.string.biometrics_title);
        String cancelText = activity.getString(R.string.biometrics_cancel);
        // Both strings come from resources. An empty one throws before any prompt is shown, and
        // fragmentHolder stays null from the cancel above.
        if (TextUtils.isEmpty(title)) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        if (TextUtils.isEmpty(cancelText)) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        }
        // setConfirmationRequired(true) asks the user to confirm explicitly after passive
        // biometrics such as face.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setNegativeButtonText(cancelText)
                .setConfirmationRequired(true)
                .build();
        // The prompt adds or reuses its hidden fragment on the client's fragment manager, and only
        // logs when there is none or its state is already saved.
        ((BiometricPrompt) multiCallbackHandler.target).authenticate(promptInfo);
        // Stored only after authenticate returns, so if that call throws, no holder is kept.
        this.fragmentHolder = multiCallbackHandler;
    }

    public BiometricPromptCompat() {
    }
}
