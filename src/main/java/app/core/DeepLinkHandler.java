/*
 * Bundles what the main screen's deep-link handling needs: the presenter, the feature flags, the
 * biometric session kept as a plain Object in v, and a callback registry.
 */
package app.core;

import app.login2.FeatureFlags;
import app.main.MainScreenPresenter;

import biometric.BiometricAuthenticator;

import callbacks.CallbackRegistry;

/**
 * The main screen's deep-link state: the registry that MainActivity puts its navigation callback
 * in (target), and the biometric session whose prompt a login cancels (v).
 */
public final class DeepLinkHandler {
    public final MainScreenPresenter presenter;
    public final Object v;
    public final FeatureFlags featureFlags;
    /**
     * Made fresh for each handler, never passed in.
     */
    public final CallbackRegistry target = new CallbackRegistry();

    public DeepLinkHandler(MainScreenPresenter presenter, BiometricAuthenticator sessionManager, FeatureFlags featureFlags) {
        this.presenter = presenter;
        this.v = sessionManager;
        this.featureFlags = featureFlags;
    }
}
