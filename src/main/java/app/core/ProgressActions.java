/*
 * Each constant calls a listener, cast to Function1, with itself, so the listener learns SHOW or
 * HIDE from its argument.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The main screen's progress view being shown or hidden, handed to each ProgressState listener.
 */
public enum ProgressActions implements Function1 {
    SHOW,
    HIDE;

    @Override
    public Object invoke(Object listener) {
        ((Function1) listener).invoke(this);
        return Unit.INSTANCE;
    }
}
