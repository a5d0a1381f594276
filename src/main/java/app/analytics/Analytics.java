package app.analytics;

import app.core.IntStateHolder;
import app.login2.CredentialsStore;
import app.login2.LoginController;

import cartsdk.CartWebSdkDetection;
import loginsdk.LoginWebSdkDetection;

/**
 * What the JS bridges that a config brings in are built from: the stored credentials, the login
 * state, the cart count and the web SDK detections.
 */
public final class Analytics {
    public final CredentialsStore loginPolicy;
    public final LoginController loginHandler;
    public final IntStateHolder stateHolder;
    public final LoginWebSdkDetection messageSink;
    public final CartWebSdkDetection session;

    public Analytics(CredentialsStore loginPolicy, LoginController loginHandler, IntStateHolder stateHolder,
            LoginWebSdkDetection messageSink, CartWebSdkDetection session) {
        this.loginPolicy = loginPolicy;
        this.loginHandler = loginHandler;
        this.stateHolder = stateHolder;
        this.messageSink = messageSink;
        this.session = session;
    }
}
