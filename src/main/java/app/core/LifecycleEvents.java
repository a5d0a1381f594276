/*
 * Lifecycle steps as Function1 actions over plugin listeners. invoke never returns normally,
 * ending in UnreachableCast.check or the NullPointerException after it.
 */
package app.core;

import app.browser.UnreachableCast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The activity lifecycle steps MainActivityBase hands to each plugin listener. The listeners'
 * element type is Kotlin's Nothing, so a call on one cannot complete.
 */
public enum LifecycleEvents implements Function1<Object, Unit> {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY;

    @Override
    public Unit invoke(Object listener) {
        UnreachableCast.check(listener);
        throw new NullPointerException();
    }
}
