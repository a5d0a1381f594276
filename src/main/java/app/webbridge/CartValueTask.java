/*
 * Coroutine body for the websdk bridge that applies one page report to the bridge's repositories.
 * create copies bridge, value and kind into a fresh instance for each run. invokeSuspend then does
 * all the work in one step and returns Unit without suspending.
 */
package app.webbridge;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import lambdas.SuspendTask;

/**
 * What the "websdk" bridge launches for a page's report: kind 0 a cart count for the shared cart
 * state, kind 1 a login state ("isLoggedIn", "isNotLoggedIn" or "loginError") for the login
 * controller. Either report also marks the web SDK as detected.
 */
public final class CartValueTask extends SuspendTask implements Function2 {
    public final SessionCartJsBridge bridge;
    public final Object value;
    public final int kind;

    /**
     * An int value is always a cart count, hence kind 0.
     */
    public CartValueTask(SessionCartJsBridge bridge, int value, Continuation continuation) {
        this(bridge, Integer.valueOf(value), continuation, 0);
    }

    public CartValueTask(SessionCartJsBridge bridge, Object value, Continuation continuation, int kind) {
        super(2, continuation);
        this.bridge = bridge;
        this.value = value;
        this.kind = kind;
    }

    /**
     * Each run gets its own task bound to the new continuation, carrying the same bridge, value
     * and kind.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new CartValueTask(this.bridge, this.value, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CartValueTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        com.google.gson.internal.bind.a_2.s1(obj);
        SessionCartJsBridge bridge = this.bridge;
        // Detection is marked before the count is stored, so selector scripts stop overwriting it
        // from this report on; a kind 0 value that is not an Integer throws here.
        if (this.kind == 0) {
            bridge.cartWebSdkDetection.onDetected();
            bridge.cartRepository.setState(((Integer) this.value).intValue());
            return Unit.INSTANCE;
        }
        bridge.loginWebSdkDetection.onDetected();
        // Any kind other than 0 must carry a non-null String; the matches are exact and
        // case-sensitive, so "IsLoggedIn" changes nothing.
        String state = (String) this.value;
        // Any other value leaves the login state as it is.
        if (state.equals("isLoggedIn")) {
            bridge.sessionStateRepo.updateLoginState(true);
        } else if (state.equals("isNotLoggedIn")) {
            bridge.sessionStateRepo.updateLoginState(false);
        } else if (state.equals("loginError")) {
            bridge.sessionStateRepo.dispatchLoginFailed();
        }
        return Unit.INSTANCE;
    }
}
