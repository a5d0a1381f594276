/*
 * JavaScript bridge named "websdk" that turns page calls into coroutine work. Each of its two
 * interface methods builds a CartValueTask holding this bridge and the received value. That task
 * goes to a helper along with a new MainScope and the injected coroutine context. The bridge holds
 * the login controller, cart state holder and both detection objects, and passes itself into each
 * task.
 */
package app.webbridge;

import android.webkit.JavascriptInterface;

import app.core.IntStateHolder;

import app.login2.LoginController;

import cartsdk.CartWebSdkDetection;

import kotlin.coroutines.CoroutineContext;

import jsbridge.JsInterface;

import loginsdk.LoginWebSdkDetection;


import kotlinx.coroutines.CoroutineScopeKt;

public final class SessionCartJsBridge implements JsInterface {
    public final CartWebSdkDetection cartWebSdkDetection;
    public final LoginWebSdkDetection loginWebSdkDetection;
    public final String name;
    public final LoginController sessionStateRepo;
    public final CoroutineContext coroutineContext;
    public final IntStateHolder cartRepository;

    public SessionCartJsBridge(LoginController loginController, IntStateHolder intStateHolder, LoginWebSdkDetection loginDetection,
            CartWebSdkDetection cartDetection, CoroutineContext context) {
        com.google.gson.internal.bind.a_2.H(loginController, "sessionStateRepo");
        com.google.gson.internal.bind.a_2.H(intStateHolder, "cartRepository");
        com.google.gson.internal.bind.a_2.H(loginDetection, "loginWebSdkDetection");
        com.google.gson.internal.bind.a_2.H(cartDetection, "cartWebSdkDetection");
        com.google.gson.internal.bind.a_2.H(context, "coroutineContext");
        this.sessionStateRepo = loginController;
        this.cartRepository = intStateHolder;
        this.loginWebSdkDetection = loginDetection;
        this.cartWebSdkDetection = cartDetection;
        this.coroutineContext = context;
        // The name is fixed here rather than taken from a parameter, so every instance returns
        // "websdk" from getName.
        this.name = "websdk";
    }

    @JavascriptInterface
    public final void bryj_cartValue(int i) {
        // The cart value travels as an int through the three-argument CartValueTask constructor.
        // The login state below uses the string form with a trailing 1.
        com.google.gson.internal.bind.a_2.y0(CoroutineScopeKt.MainScope(), this.coroutineContext, 0, new CartValueTask(this, i, null), 2);
    }

    @JavascriptInterface
    public final void bryj_loginState(String str) {
        com.google.gson.internal.bind.a_2.H(str, "value");
        com.google.gson.internal.bind.a_2.y0(CoroutineScopeKt.MainScope(), this.coroutineContext, 0, new CartValueTask(this, str, null, 1), 2);
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
