package app.core;

import app.login2.FeatureFlags;
import app.main.MainScreenPresenter;

import biometric.SessionManager;

/**
 * The main screen's deep-link state: the registry that MainActivity puts its navigation callback
 * in (target), and the biometric session whose prompt a login cancels (v).
 */
public final class DeepLinkHandler {
    public final MainScreenPresenter presenter;
    public final Object v;
    public final FeatureFlags featureFlags;
    public Object target;

    public DeepLinkHandler(MainScreenPresenter presenter, SessionManager sessionManager, FeatureFlags featureFlags) {
        this.presenter = presenter;
        this.v = sessionManager;
        this.featureFlags = featureFlags;
    }
}
